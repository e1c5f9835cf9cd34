package com.zalbeto.android.core;

import android.content.Context;

/**
 * Meta-data keys and readers needed at boot; BootUpConfigurationHelper fills the keys through the
 * setters and holds the reader bodies.
 */
public interface ZalbetoBootUpConfiguration extends MetaDataProvider {
    String KeyPrefix();
    void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(String value);

    String KeyApplicationId();
    void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(String value);

    String KeySdkActivityTimeout();
    void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(String value);

    String KeyEnv();
    void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(String value);

    int SdkVersionCode();
    void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(int value);

    String SdkVersionName();
    void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(String value);

    String applicationId(Context context);

    ZalbetoTaskConfiguration.Env env(Context context);

    long sdkActivityTimeout(Context context);
}
