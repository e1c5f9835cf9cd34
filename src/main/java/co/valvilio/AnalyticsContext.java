package co.valvilio;

import com.selnofen.core.Exceptions.ExceptionLogger;
import com.selnofen.core.storage.KeyValueStore;

import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The check-in state kept in the SDK's storage: the key the server gave last and its parameters.
 */
final class AnalyticsContext {
  private static final String KEY = "key";
  private static final String PARAMS = "params";

  private final KeyValueStore storage;
  /** The parameters of the last update, or null before the first one. */
  final JsonParams currentParams;

  AnalyticsContext(final KeyValueStore storage) {
    this.storage = storage;
    JsonParams params = null;
    try {
      final String saved = storage.getString(PARAMS, null);
      params = saved == null ? null : new JsonParams(saved);
    } catch (final JSONException e) {
      ExceptionLogger.log(e);
    }
    currentParams = params;
  }

  /** The key of the last update, or the queue id before the first one. */
  String getDefaultKey() {
    return storage.getString(KEY, Config.QUEUE_ID);
  }

  void update(final String key, final JsonParams params) {
    storage.putString(KEY, key);
    storage.putString(PARAMS, params.toString());
  }

  /** The device id as a URL query value. */
  String encode(final String deviceId) {
    try {
      return URLEncoder.encode(String.valueOf(deviceId), "UTF-8");
    } catch (final UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
