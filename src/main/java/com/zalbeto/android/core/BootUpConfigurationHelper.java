package com.zalbeto.android.core;

import android.content.Context;

import com.zalbeto.android.BuildConfig;

// Sets up the meta-data keys of ZalbetoBootUpConfiguration and reads their values.
public abstract class BootUpConfigurationHelper {

  /**
   * KeyPrefix is set first because the three key names below are built from it, e.g.
   * "com.zalbeto.android.appId".
   */
  final public static void $init$(final ZalbetoBootUpConfiguration configuration) {
    configuration.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(BuildConfig.VERSION_CODE);
    configuration.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(BuildConfig.VERSION_NAME);

    configuration.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq("com.zalbeto.android.");
    configuration.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(configuration.KeyPrefix() + "appId");
    configuration.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(configuration.KeyPrefix() + "sdkActivityTimeout");
    configuration.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(configuration.KeyPrefix() + "env");
  }

  /**
   * Returns null when the appId meta-data entry is absent.
   */
  final public static String applicationId(final ZalbetoBootUpConfiguration configuration, Context context) { return configuration.metaData(context).getString(configuration.KeyApplicationId()); }
  final public static ZalbetoTaskConfiguration.Env env(final ZalbetoBootUpConfiguration configuration, Context context) {
    // Only the exact string "dev" selects Dev; absent or any other value means Prod.
    if ("dev".equals(configuration.metaData(context).getString(configuration.KeyEnv())))
      return ZalbetoTaskConfiguration$Dev$.MODULE$;
    else
      return ZalbetoTaskConfiguration$Prod$.MODULE$;
  }
  /**
   * Falls back to 2100 when the entry is absent. A manifest number is held as an Integer, which
   * Bundle.getLong would not read.
   */
  final public static long sdkActivityTimeout(final ZalbetoBootUpConfiguration configuration, Context context) {
    Object value = configuration.metaData(context).get(configuration.KeySdkActivityTimeout());
    return value instanceof Number ? ((Number) value).longValue() : 2100L;
  }
}
