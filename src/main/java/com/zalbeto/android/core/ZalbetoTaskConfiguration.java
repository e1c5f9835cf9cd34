package com.zalbeto.android.core;

import android.content.Context;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.collection.immutable.List;

/**
 * Meta-data keys and readers of the task settings; ZalbetoTaskConfigurationHelper fills the keys
 * through the setters and holds the reader bodies.
 */
public interface ZalbetoTaskConfiguration extends ZalbetoBootUpConfiguration {
    String KeyMobileNetworkCommunicationDelay();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMobileNetworkCommunicationDelay_$eq(String value);

    String KeyWifiSendLimit();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiSendLimit_$eq(String value);

    String KeySingletonDataSendInterval();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySingletonDataSendInterval_$eq(String value);

    String KeyWifiScanResultsGroupInterval();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiScanResultsGroupInterval_$eq(String value);

    String KeyPeriodicTaskMinDelay();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyPeriodicTaskMinDelay_$eq(String value);

    String KeySendSingletonData();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySendSingletonData_$eq(String value);

    String KeyOldDataAge();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOldDataAge_$eq(String value);

    String KeyOverrideGoogleAdId();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOverrideGoogleAdId_$eq(String value);

    String KeyConnectionTimeout();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyConnectionTimeout_$eq(String value);

    String KeyApiKey();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyApiKey_$eq(String value);

    String KeyUrlOverride();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyUrlOverride_$eq(String value);

    String KeySupportedCountries();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySupportedCountries_$eq(String value);

    String KeyDelayWifiScanWhenSimilarityReachesPercent();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyDelayWifiScanWhenSimilarityReachesPercent_$eq(String value);

    String KeyMaxWifiScanDelays();
    void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMaxWifiScanDelays_$eq(String value);

    String apiKey(Context context);
    String apiUrl(Context context);
    int connectionTimeout(Context context);
    float delayWifiScanWhenSimilarityReachesPercent(Context context);
    int maxWifiScanDelays(Context context);
    int mobileNetworkCommunicationDelay(Context context);
    int oldDataAge(Context context);
    Option<String> overrideGoogleAdId(Context context);
    int periodicTaskMinDelay(Context context);
    boolean sendSingletonData(Context context);
    int singletonDataSendInterval(Context context);
    List<String> supportedCountries(Context context);
    int wifiScanResultsGroupInterval(Context context);
    int wifiSendLimit(Context context);

    /**
     * The environment the host app declares: Dev or Prod.
     */
    interface Env extends java.io.Serializable {
    }
}
