package co.valvilio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings.Secure;

/**
 * The device's id and the app's version code.
 */
final class DeviceInfo {
  private DeviceInfo() {
  }

  static String getDeviceId(final Context context) {
    return Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
  }

  /** 0 when the package can't be looked up. */
  static int getVersionCode(final Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (final PackageManager.NameNotFoundException e) {
      return 0;
    }
  }
}
