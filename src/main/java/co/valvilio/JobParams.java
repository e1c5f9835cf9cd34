package co.valvilio;

import org.json.JSONObject;

/**
 * Parameters that the check-in server sent, as jobs read them. A missing number reads as 0.
 */
class JobParams {
  final JSONObject values;

  JobParams(final JSONObject values) {
    this.values = values;
  }

  long getLong(final String key) {
    return values.optLong(key, 0L);
  }
}
