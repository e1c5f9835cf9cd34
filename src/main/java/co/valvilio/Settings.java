package co.valvilio;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The device parameters that every check-in sends.
 */
final class Settings {
  private static final Settings instance = new Settings();

  private Settings() {
  }

  static Settings getInstance() {
    return instance;
  }

  /** A new map on each call, so callers may add their own keys to it. */
  Map<String, Object> getParameters() {
    final Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("osVersion", Build.VERSION.SDK_INT);
    parameters.put("manufacturer", Build.MANUFACTURER);
    parameters.put("model", Build.MODEL);
    parameters.put("locale", Locale.getDefault().toString());
    return parameters;
  }
}
