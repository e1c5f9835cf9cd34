package co.valvilio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The check-in server's parameters; equal when their JSON text is equal.
 */
final class JsonParams extends JobParams {

  JsonParams(final String json) throws JSONException {
    super(new JSONObject(json));
  }

  /** The value under key, or null when there is none. */
  String getString(final String key) {
    return values.isNull(key) ? null : values.optString(key);
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof JsonParams && toString().equals(o.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
