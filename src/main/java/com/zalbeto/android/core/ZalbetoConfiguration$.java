/*
 * Holds the one shared instance that builds and decodes configuration values and answers
 * per-Context settings lookups. Each lookup that takes a Context passes this object and the
 * Context to one of three helper classes. The key-name strings and SDK version fields live here
 * and change only through the setter methods. fromIntent decodes the byte array stored under
 * name() in an intent's extras; when that fails, it logs the error and builds a configuration from
 * an all-default remote configuration instead. apply(remote, context) merges a remote
 * configuration with context-derived fallbacks field by field, turning whole-second integers into
 * FiniteDuration values, while the 20-argument apply and unapply work in the constructor's
 * positional field order.
 */
package com.zalbeto.android.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple20;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.util.Failure;
import cluifyshaded.scala.util.Success;
import cluifyshaded.scala.util.Try;
import cluifyshaded.scala.util.Try$;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Serializable together with readResolve, so a deserialized copy collapses back to MODULE$ instead
 * of becoming a second instance.
 */
public final class ZalbetoConfiguration$ implements Serializable, ZalbetoTaskConfiguration {
   /**
    * Assigned inside the private constructor, which the static initializer runs once when the
    * class is initialized. Every forwarder, thunk and nested function in this file reaches the
    * instance through this field, and the field is null before that.
    */
   public static ZalbetoConfiguration$ MODULE$ = null;
   /**
    * Key-name strings shared by every caller. This class assigns them only in the setter methods
    * below, so each one is null until its setter has run.
    */
   private String KeyApiKey;
   private String KeyApplicationId;
   private String KeyConnectionTimeout;
   private String KeyDelayWifiScanWhenSimilarityReachesPercent;
   private String KeyEnv;
   private String KeyMaxWifiScanDelays;
   private String KeyMobileNetworkCommunicationDelay;
   private String KeyOldDataAge;
   private String KeyOverrideGoogleAdId;
   private String KeyPeriodicTaskMinDelay;
   private String KeyPrefix;
   private String KeySdkActivityTimeout;
   private String KeySendSingletonData;
   private String KeySingletonDataSendInterval;
   private String KeySupportedCountries;
   private String KeyUrlOverride;
   private String KeyWifiScanResultsGroupInterval;
   private String KeyWifiSendLimit;
   /**
    * Zero until its setter runs, since that setter holds the only assignment.
    */
   private int SdkVersionCode;
   private String SdkVersionName;
   /**
    * Bundle key shared by toBundle, which writes under it, and fromIntent, which reads under it. A
    * bundle written under one value cannot be read back under another.
    */
   private final String name;

   static {
      // Constructing the instance is enough, because the constructor itself stores it in MODULE$.
      new ZalbetoConfiguration$();
   }

   /**
    * Each Key accessor returns whatever the last matching setter call stored, or null if none has
    * run.
    */
   public String KeyApiKey() {
      return this.KeyApiKey;
   }

   public String KeyApplicationId() {
      return this.KeyApplicationId;
   }

   public String KeyConnectionTimeout() {
      return this.KeyConnectionTimeout;
   }

   public String KeyDelayWifiScanWhenSimilarityReachesPercent() {
      return this.KeyDelayWifiScanWhenSimilarityReachesPercent;
   }

   public String KeyEnv() {
      return this.KeyEnv;
   }

   public String KeyMaxWifiScanDelays() {
      return this.KeyMaxWifiScanDelays;
   }

   public String KeyMobileNetworkCommunicationDelay() {
      return this.KeyMobileNetworkCommunicationDelay;
   }

   public String KeyOldDataAge() {
      return this.KeyOldDataAge;
   }

   public String KeyOverrideGoogleAdId() {
      return this.KeyOverrideGoogleAdId;
   }

   public String KeyPeriodicTaskMinDelay() {
      return this.KeyPeriodicTaskMinDelay;
   }

   public String KeyPrefix() {
      return this.KeyPrefix;
   }

   public String KeySdkActivityTimeout() {
      return this.KeySdkActivityTimeout;
   }

   public String KeySendSingletonData() {
      return this.KeySendSingletonData;
   }

   public String KeySingletonDataSendInterval() {
      return this.KeySingletonDataSendInterval;
   }

   public String KeySupportedCountries() {
      return this.KeySupportedCountries;
   }

   public String KeyUrlOverride() {
      return this.KeyUrlOverride;
   }

   public String KeyWifiScanResultsGroupInterval() {
      return this.KeyWifiScanResultsGroupInterval;
   }

   public String KeyWifiSendLimit() {
      return this.KeyWifiSendLimit;
   }

   public int SdkVersionCode() {
      return this.SdkVersionCode;
   }

   public String SdkVersionName() {
      return this.SdkVersionName;
   }

   /**
    * Each settings lookup hands this object and the Context to a helper and returns the result
    * unchanged. The value depends entirely on that helper's logic.
    */
   public String apiKey(final Context context) {
      return ZalbetoTaskConfigurationHelper.apiKey(this, context);
   }

   public String apiUrl(final Context context) {
      return ZalbetoTaskConfigurationHelper.apiUrl(this, context);
   }

   public int connectionTimeout(final Context context) {
      return ZalbetoTaskConfigurationHelper.connectionTimeout(this, context);
   }

   public float delayWifiScanWhenSimilarityReachesPercent(final Context context) {
      return ZalbetoTaskConfigurationHelper.delayWifiScanWhenSimilarityReachesPercent(this, context);
   }

   public int maxWifiScanDelays(final Context context) {
      return ZalbetoTaskConfigurationHelper.maxWifiScanDelays(this, context);
   }

   public int mobileNetworkCommunicationDelay(final Context context) {
      return ZalbetoTaskConfigurationHelper.mobileNetworkCommunicationDelay(this, context);
   }

   public int oldDataAge(final Context context) {
      return ZalbetoTaskConfigurationHelper.oldDataAge(this, context);
   }

   public Option<String> overrideGoogleAdId(final Context context) {
      return ZalbetoTaskConfigurationHelper.overrideGoogleAdId(this, context);
   }

   public int periodicTaskMinDelay(final Context context) {
      return ZalbetoTaskConfigurationHelper.periodicTaskMinDelay(this, context);
   }

   public boolean sendSingletonData(final Context context) {
      return ZalbetoTaskConfigurationHelper.sendSingletonData(this, context);
   }

   public int singletonDataSendInterval(final Context context) {
      return ZalbetoTaskConfigurationHelper.singletonDataSendInterval(this, context);
   }

   public List<String> supportedCountries(final Context context) {
      return ZalbetoTaskConfigurationHelper.supportedCountries(this, context);
   }

   public int wifiScanResultsGroupInterval(final Context context) {
      return ZalbetoTaskConfigurationHelper.wifiScanResultsGroupInterval(this, context);
   }

   public int wifiSendLimit(final Context context) {
      return ZalbetoTaskConfigurationHelper.wifiSendLimit(this, context);
   }

   /**
    * These three lookups go to a second helper with the same this-and-Context call shape.
    */
   public String applicationId(final Context context) {
      return BootUpConfigurationHelper.applicationId(this, context);
   }

   public ZalbetoTaskConfiguration.Env env(final Context context) {
      return BootUpConfigurationHelper.env(this, context);
   }

   public long sdkActivityTimeout(final Context context) {
      return BootUpConfigurationHelper.sdkActivityTimeout(this, context);
   }

   /**
    * Delegates to a third helper in the same way.
    */
   public Bundle metaData(final Context context) {
      return MetaDataHelpers.metaData(this, context);
   }

   /**
    * Each setter overwrites one shared field. Later calls to the matching accessor, here or
    * through the static forwarders on the value class, return the new value.
    */
   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyApiKey_$eq(final String value) {
      this.KeyApiKey = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyConnectionTimeout_$eq(final String value) {
      this.KeyConnectionTimeout = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyDelayWifiScanWhenSimilarityReachesPercent_$eq(final String value) {
      this.KeyDelayWifiScanWhenSimilarityReachesPercent = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMaxWifiScanDelays_$eq(final String value) {
      this.KeyMaxWifiScanDelays = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMobileNetworkCommunicationDelay_$eq(final String value) {
      this.KeyMobileNetworkCommunicationDelay = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOldDataAge_$eq(final String value) {
      this.KeyOldDataAge = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOverrideGoogleAdId_$eq(final String value) {
      this.KeyOverrideGoogleAdId = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyPeriodicTaskMinDelay_$eq(final String value) {
      this.KeyPeriodicTaskMinDelay = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySendSingletonData_$eq(final String value) {
      this.KeySendSingletonData = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySingletonDataSendInterval_$eq(final String value) {
      this.KeySingletonDataSendInterval = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySupportedCountries_$eq(final String value) {
      this.KeySupportedCountries = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyUrlOverride_$eq(final String value) {
      this.KeyUrlOverride = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiScanResultsGroupInterval_$eq(final String value) {
      this.KeyWifiScanResultsGroupInterval = value;
   }

   public void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiSendLimit_$eq(final String value) {
      this.KeyWifiSendLimit = value;
   }

   /**
    * Setters for the boot-up group follow the same rule; SdkVersionCode is the only one that takes
    * an int.
    */
   public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(final String value) {
      this.KeyApplicationId = value;
   }

   public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(final String value) {
      this.KeyEnv = value;
   }

   public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(final String value) {
      this.KeyPrefix = value;
   }

   public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(final String value) {
      this.KeySdkActivityTimeout = value;
   }

   public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(final int value) {
      this.SdkVersionCode = value;
   }

   public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(final String value) {
      this.SdkVersionName = value;
   }

   // Falls back to the default remote configuration when the intent holds none that can be read
   public ZalbetoConfiguration fromIntent(final Intent i, final Context context) {
      // Reading the extras runs inside Try, which catches the NullPointerException thrown when
      // getExtras() returns null. That case therefore also ends in the Failure branch instead of
      // escaping.
      Try result = Try$.MODULE$.apply(new AbstractFunction0<byte[]>() {
         public final byte[] apply() {
            // The key is name(), the same key toBundle writes the serialized bytes under.
            return i.getExtras().getByteArray(ZalbetoConfiguration$.MODULE$.name());
         }
      }).flatMap(new AbstractFunction1<byte[], Try<ZalbetoConfiguration>>() {
         public final Try<ZalbetoConfiguration> apply(final byte[] bytes) {
            // deserializeTry already returns a Try, so flatMap passes its outcome through without
            // nesting one Try inside another.
            return ObjectSerializer.MODULE$.deserializeTry(bytes);
         }
      });
      ZalbetoConfiguration configuration;
      // The cast happens outside the Try, so a decoded object of another class would throw
      // ClassCastException here rather than reaching the fallback.
      if (result instanceof Success) {
         Success success = (Success)result;
         configuration = (ZalbetoConfiguration)success.value();
      } else {
         // Try has only Success and Failure as subclasses, so a normal Try result never reaches
         // this MatchError.
         if (!(result instanceof Failure)) {
            throw new MatchError(result);
         }

         Failure failure = (Failure)result;
         Throwable ex = failure.exception();
         // Logs the read failure with the exception attached; the fourth argument takes the
         // logger's own default value.
         Logger.MODULE$.e("ZalbetoConfiguration", "Could not read the configuration from intent, rolling back to default one", new Some(ex), Logger.MODULE$.e$default$4(), context);
         // The fallback fills the remote configuration with its 18 parameter defaults and sends it
         // through apply(remote, context). The result is whatever those defaults and the context
         // lookups yield.
         configuration = this.apply(new ZalbetoRemoteConfiguration(ZalbetoRemoteConfiguration$.MODULE$.apply$default$1(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$2(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$3(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$4(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$5(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$6(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$7(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$8(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$9(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$10(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$11(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$12(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$13(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$14(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$15(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$16(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$17(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$18()), context);
      }

      return configuration;
   }

   /**
    * Arguments are positional and must follow the value class's constructor order. appId, apiKey,
    * env and the server address always come from context lookups, never from the remote
    * configuration, and the apiUrl result fills serverOverrideAddress. Each other remote Option
    * falls back through getOrElse, whose thunk runs only when the Option is empty, so a context
    * lookup happens only for a missing field. Whole numbers mean seconds: Some(30) for
    * apiConnectionTimeout gives a 30-second FiniteDuration, while None gives
    * connectionTimeout(context) seconds.
    */
   public ZalbetoConfiguration apply(final ZalbetoRemoteConfiguration configuration, final Context context) {
      // The ad id override uses orElse with the nested function class. Its context lookup runs
      // only when the remote Option is None, and the result stays an Option rather than a plain
      // value.
      return new ZalbetoConfiguration(this.applicationId(context), this.apiKey(context), this.env(context), this.apiUrl(context), FiniteDuration.apply(BoxesRunTime.unboxToInt(configuration.apiConnectionTimeout().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            // This thunk boxes the lookup's int to Integer, and unboxToInt unboxes it again.
            return ZalbetoConfiguration$.MODULE$.connectionTimeout(context);
         }
      })), TimeUnit.SECONDS), FiniteDuration.apply(BoxesRunTime.unboxToInt(configuration.mobileNetworkCommunicationDelay().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            return ZalbetoConfiguration$.MODULE$.mobileNetworkCommunicationDelay(context);
         }
      })), TimeUnit.SECONDS), BoxesRunTime.unboxToInt(configuration.wifiSendLimit().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            return ZalbetoConfiguration$.MODULE$.wifiSendLimit(context);
         }
      })), FiniteDuration.apply(BoxesRunTime.unboxToInt(configuration.singletonDataSendInterval().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            return ZalbetoConfiguration$.MODULE$.singletonDataSendInterval(context);
         }
      })), TimeUnit.SECONDS), FiniteDuration.apply(BoxesRunTime.unboxToLong(configuration.sdkActivityTimeout().getOrElse(new AbstractFunction0<Long>() {
         // sdkActivityTimeout is the one long-valued field, so both the remote value and this
         // fallback are read with unboxToLong.
         public final Long apply() {
            return ZalbetoConfiguration$.MODULE$.sdkActivityTimeout(context);
         }
      })), TimeUnit.SECONDS), configuration.overrideGoogleAdId().orElse(new OverrideGoogleAdIdFromMetaData(context)), FiniteDuration.apply(BoxesRunTime.unboxToInt(configuration.wifiScanResultsGroupInterval().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            return ZalbetoConfiguration$.MODULE$.wifiScanResultsGroupInterval(context);
         }
      })), TimeUnit.SECONDS), FiniteDuration.apply(BoxesRunTime.unboxToInt(configuration.periodicTaskMinDelay().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            return ZalbetoConfiguration$.MODULE$.periodicTaskMinDelay(context);
         }
      })), TimeUnit.SECONDS), BoxesRunTime.unboxToBoolean(configuration.sendSingletonData().getOrElse(new AbstractFunction0<Boolean>() {
         public final Boolean apply() {
            // The boolean fallback is unboxed with unboxToBoolean, so sendSingletonData stays a
            // primitive in the result.
            return ZalbetoConfiguration$.MODULE$.sendSingletonData(context);
         }
      })), FiniteDuration.apply(BoxesRunTime.unboxToInt(configuration.oldDataAge().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            return ZalbetoConfiguration$.MODULE$.oldDataAge(context);
         }
      })), TimeUnit.SECONDS), configuration.uploadDelay().map(new AbstractFunction1<Object, FiniteDuration>() {
         // uploadDelay, gatewaysScanLimit and gatewaysSendLimit fall back to constants on the
         // remote configuration's companion rather than to the context. uploadDelay is mapped to
         // seconds first, so Some(60) becomes 60 seconds and only None reaches the default.
         public final FiniteDuration apply(final Object delay) {
            return FiniteDuration.apply(BoxesRunTime.unboxToInt(delay), TimeUnit.SECONDS);
         }
      }).getOrElse(new AbstractFunction0<FiniteDuration>() {
         public final FiniteDuration apply() {
            return FiniteDuration.apply(ZalbetoRemoteConfiguration$.MODULE$.DefaultUploadDelay(), TimeUnit.SECONDS);
         }
      }), BoxesRunTime.unboxToInt(configuration.gatewaysScanLimit().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            // Both gateway limits are plain ints with no duration conversion.
            return ZalbetoRemoteConfiguration$.MODULE$.DefaultGatewaysScanLimit();
         }
      })), BoxesRunTime.unboxToInt(configuration.gatewaysSendLimit().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            return ZalbetoRemoteConfiguration$.MODULE$.DefaultGatewaySendLimit();
         }
      })), configuration.supportedCountries().getOrElse(new AbstractFunction0<List<String>>() {
         public final List<String> apply() {
            // Runs only when the remote list Option is None; a remote Some holding an empty list
            // is kept as that empty list.
            return ZalbetoConfiguration$.MODULE$.supportedCountries(context);
         }
      }), BoxesRunTime.unboxToFloat(configuration.delayWifiScanWhenSimilarityReachesPercent().getOrElse(new AbstractFunction0<Float>() {
         public final Float apply() {
            // The similarity percent stays a float, unboxed with unboxToFloat.
            return ZalbetoConfiguration$.MODULE$.delayWifiScanWhenSimilarityReachesPercent(context);
         }
      })), BoxesRunTime.unboxToInt(configuration.maxWifiScanDelays().getOrElse(new AbstractFunction0<Integer>() {
         public final Integer apply() {
            // maxWifiScanDelays is the twentieth and last constructor argument.
            return ZalbetoConfiguration$.MODULE$.maxWifiScanDelays(context);
         }
      })));
   }

   /**
    * Passes every argument straight to the constructor in the same order, with no checks and no
    * defaults.
    */
   public ZalbetoConfiguration apply(final String appId, final String apiKey, final ZalbetoTaskConfiguration.Env env, final String serverOverrideAddress, final FiniteDuration apiConnectionTimeout, final FiniteDuration mobileNetworkCommunicationDelay, final int wifiSendLimit, final FiniteDuration singletonDataSendInterval, final FiniteDuration sdkActivityTimeout, final Option<UUID> overrideGoogleAdId, final FiniteDuration wifiScanResultsGroupInterval, final FiniteDuration periodicTaskMinDelay, final boolean sendSingletonData, final FiniteDuration oldDataAge, final FiniteDuration uploadDelay, final int gatewaysScanLimit, final int gatewaysSendLimit, final List<String> supportedCountries, final float delayWifiScanWhenSimilarityReachesPercent, final int maxWifiScanDelays) {
      return new ZalbetoConfiguration(appId, apiKey, env, serverOverrideAddress, apiConnectionTimeout, mobileNetworkCommunicationDelay, wifiSendLimit, singletonDataSendInterval, sdkActivityTimeout, overrideGoogleAdId, wifiScanResultsGroupInterval, periodicTaskMinDelay, sendSingletonData, oldDataAge, uploadDelay, gatewaysScanLimit, gatewaysSendLimit, supportedCountries, delayWifiScanWhenSimilarityReachesPercent, maxWifiScanDelays);
   }

   /**
    * Returns None for a null configuration, otherwise all 20 fields in constructor order. The int,
    * boolean and float fields are boxed, which is why those tuple slots are typed Object.
    */
   public Option<Tuple20<String, String, ZalbetoTaskConfiguration.Env, String, FiniteDuration, FiniteDuration, Object, FiniteDuration, FiniteDuration, Option<UUID>, FiniteDuration, FiniteDuration, Object, FiniteDuration, FiniteDuration, Object, Object, List<String>, Object, Object>> unapply(final ZalbetoConfiguration configuration) {
      return (Option)(configuration == null?None$.MODULE$:new Some(new Tuple20(configuration.appId(), configuration.apiKey(), configuration.env(), configuration.serverOverrideAddress(), configuration.apiConnectionTimeout(), configuration.mobileNetworkCommunicationDelay(), BoxesRunTime.boxToInteger(configuration.wifiSendLimit()), configuration.singletonDataSendInterval(), configuration.sdkActivityTimeout(), configuration.overrideGoogleAdId(), configuration.wifiScanResultsGroupInterval(), configuration.periodicTaskMinDelay(), BoxesRunTime.boxToBoolean(configuration.sendSingletonData()), configuration.oldDataAge(), configuration.uploadDelay(), BoxesRunTime.boxToInteger(configuration.gatewaysScanLimit()), BoxesRunTime.boxToInteger(configuration.gatewaysSendLimit()), configuration.supportedCountries(), BoxesRunTime.boxToFloat(configuration.delayWifiScanWhenSimilarityReachesPercent()), BoxesRunTime.boxToInteger(configuration.maxWifiScanDelays()))));
   }

   public String name() {
      return this.name;
   }

   /**
    * Java serialization calls this after reading an instance, so a deserialized object is replaced
    * by the existing MODULE$.
    */
   private Object readResolve() {
      return MODULE$;
   }

   /**
    * MODULE$ is assigned before the three $init$ calls, so code they run can already reach the
    * instance through it. name is assigned last, so name() returns null until the constructor
    * finishes.
    */
   private ZalbetoConfiguration$() {
      MODULE$ = this;
      MetaDataHelpers.$init$(this);
      BootUpConfigurationHelper.$init$(this);
      ZalbetoTaskConfigurationHelper.$init$(this);
      this.name = "com.zalbeto.android.ZalbetoConfiguration";
   }

   /**
    * The overrideGoogleAdId meta-data entry, already checked to be a UUID, as a UUID.
    */
   private static final class OverrideGoogleAdIdFromMetaData extends AbstractFunction0<Option<UUID>> implements Serializable {
      /**
       * An explicit serialVersionUID keeps the stream identifier fixed instead of having it
       * computed from the class shape.
       */
      public static final long serialVersionUID = 0L;
      /**
       * Kept so apply can run the lookup against the same Context that the enclosing apply
       * received.
       */
      private final Context context;

      public OverrideGoogleAdIdFromMetaData(Context context) {
         this.context = context;
      }

      @Override
      public final Option<UUID> apply() {
         // None stays None, and a string not in UUID form makes UUID.fromString throw
         // IllegalArgumentException out of this apply.
         return ZalbetoConfiguration$.MODULE$.overrideGoogleAdId(context).map(new AbstractFunction1<String, UUID>() {
            public final UUID apply(String id) {
               return UUID.fromString(id);
            }
         });
      }
   }
}
