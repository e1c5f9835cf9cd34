/*
 * Static implementations behind ZalbetoTaskConfiguration, each taking the configuration instance
 * as its first argument. $init$ must run before any reader, since readers look up manifest
 * meta-data through key getters that $init$ fills, and $init$ needs KeyPrefix already set. Every
 * reader fetches metaData(context) again on each call. Most readers fall back to a fixed default
 * when the entry is absent or of another type.
 */
package com.zalbeto.android.core;

import android.content.Context;
import android.content.res.Resources;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Option$;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

import java.util.UUID;

// Sets up the meta-data keys of ZalbetoTaskConfiguration and reads their values.
public abstract class ZalbetoTaskConfigurationHelper {

  /**
   * Example: with a KeyPrefix of "p." the first key becomes "p.mobileNetworkCommunicationDelay".
   */
  final public static void $init$(ZalbetoTaskConfiguration config) {
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMobileNetworkCommunicationDelay_$eq(config.KeyPrefix() + "mobileNetworkCommunicationDelay");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiSendLimit_$eq(config.KeyPrefix() + "wifiSendLimit");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySingletonDataSendInterval_$eq(config.KeyPrefix() + "singletonDataSendInterval");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiScanResultsGroupInterval_$eq(config.KeyPrefix() + "wifiScanResultsGroupInterval");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyPeriodicTaskMinDelay_$eq(config.KeyPrefix() + "periodicTaskMinDelay");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySendSingletonData_$eq(config.KeyPrefix() + "sendSingletonData");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOldDataAge_$eq(config.KeyPrefix() + "oldDataAge");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOverrideGoogleAdId_$eq(config.KeyPrefix() + "overrideGoogleAdId");

    // Two stored names differ from their getters: KeyConnectionTimeout reads
    // "apiConnectionTimeout" and KeyUrlOverride reads "serverOverrideAddress". These stored names
    // are what a manifest entry must use.
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyConnectionTimeout_$eq(config.KeyPrefix() + "apiConnectionTimeout");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyApiKey_$eq(config.KeyPrefix() + "apiKey");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyUrlOverride_$eq(config.KeyPrefix() + "serverOverrideAddress");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySupportedCountries_$eq(config.KeyPrefix() + "supportedCountries");

    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyDelayWifiScanWhenSimilarityReachesPercent_$eq(config.KeyPrefix() + "delayWifiScanWhenSimilarityReachesPercent");
    config.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMaxWifiScanDelays_$eq(config.KeyPrefix() + "maxWifiScanDelays");
  }

  /**
   * Bundle.getInt returns the default both for a missing entry and for one of another type, so a
   * value stored as a string reads as 3000.
   */
  final public static int wifiSendLimit(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getInt(config.KeyWifiSendLimit(), 3000); }
  final public static int wifiScanResultsGroupInterval(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getInt(config.KeyWifiScanResultsGroupInterval(), 30); }
  final public static int mobileNetworkCommunicationDelay(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getInt(config.KeyMobileNetworkCommunicationDelay(), 0); }
  final public static int singletonDataSendInterval(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getInt(config.KeySingletonDataSendInterval(), 86400); }
  final public static int periodicTaskMinDelay(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getInt(config.KeyPeriodicTaskMinDelay(), 10); }
  /**
   * Off unless the manifest holds the boolean true under this key.
   */
  final public static boolean sendSingletonData(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getBoolean(config.KeySendSingletonData(), false); }
  final public static int oldDataAge(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getInt(config.KeyOldDataAge(), 604800); }
  /**
   * Option.apply turns a missing entry into None before filter runs, so IsUuid never sees null. A
   * present value that is not a UUID also gives None.
   */
  final public static Option overrideGoogleAdId(ZalbetoTaskConfiguration config, Context context) { return Option$.MODULE$.apply(config.metaData(context).getString(config.KeyOverrideGoogleAdId())).filter(new IsUuid(config)); }

  final public static int connectionTimeout(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getInt(config.KeyConnectionTimeout(), 8); }
  /**
   * No default: an absent entry gives null.
   */
  final public static String apiKey(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getString(config.KeyApiKey()); }
  final public static String apiUrl(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getString(config.KeyUrlOverride(), "https://api.service.example:8090"); }

  /**
   * getFloat reads only a Float entry, so an integer such as 1 gives the default 0.8.
   */
  final public static float delayWifiScanWhenSimilarityReachesPercent(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getFloat(config.KeyDelayWifiScanWhenSimilarityReachesPercent(), 0.8f); }
  final public static int maxWifiScanDelays(ZalbetoTaskConfiguration config, Context context) { return config.metaData(context).getInt(config.KeyMaxWifiScanDelays(), 4); }

  // Reads the string array resource whose id is stored under the given key, or returns the fallback.
  private static List stringArray(ZalbetoTaskConfiguration config, Context context, String key, List fallback) {
    try {
      // An absent key gives resource id 0, which getStringArray rejects with NotFoundException, so
      // that case also returns the fallback. Only that exception is caught.
      int resourceId = config.metaData(context).getInt(key);
      String[] strings = context.getResources().getStringArray(resourceId);
      return List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(strings));
    } catch (Resources.NotFoundException e) {
      return fallback;
    }
  }

  /**
   * Falls back to a one-element list holding "pl".
   */
  final public static List supportedCountries(ZalbetoTaskConfiguration config, Context context) { return stringArray(config, context, config.KeySupportedCountries(), List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{"pl"}))); }

  /**
   * Keeps an overrideGoogleAdId entry only if it reads as a UUID.
   */
  private static final class IsUuid extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public IsUuid(ZalbetoTaskConfiguration $outer) {
    }

    /**
     * UUID.fromString throws IllegalArgumentException for text it cannot parse, which becomes
     * false. For example, "abc" gives false.
     */
    public final boolean apply(String id) {
      try {
        UUID.fromString(id);
        return true;
      } catch (IllegalArgumentException e) {
        return false;
      }
    }

    /**
     * Option.filter calls this generic apply through the raw Function1 type. It casts the argument
     * to String and boxes the result.
     */
    @Override
    public final Object apply(Object id) {
      return BoxesRunTime.boxToBoolean(apply((String) id));
    }
  }
}
