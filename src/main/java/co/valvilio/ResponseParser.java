package co.valvilio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the check-in response; an empty response gives null.
 */
final class ResponseParser {
  private ResponseParser() {
  }

  static JsonParams parse(final JSONObject json) throws JSONException {
    return json == null ? null : new JsonParams(json.toString());
  }
}
