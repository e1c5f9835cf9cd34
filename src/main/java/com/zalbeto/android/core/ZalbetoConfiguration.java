/*
 * Immutable value holding one resolved set of 20 settings, with equality, hashing, copying,
 * printing and positional access all following one field order. Its static methods forward to the
 * MODULE$ singleton of the companion class, which builds instances from a remote configuration or
 * from an intent and owns the shared key-name strings. toBundle serializes the instance under the
 * singleton's name() key, and fromIntent is the reading side of that round trip. A new field has
 * to go into the same position in the constructor, copy and its default methods, productElement,
 * productArity, hashCode, equals and the companion's apply and unapply, or these members stop
 * agreeing with each other.
 */
package com.zalbeto.android.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple20;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

import java.util.UUID;

/**
 * Not final, and equals ends with that.canEqual(this), so a subclass can override canEqual to
 * refuse equality with plain instances from its own side.
 */
public class ZalbetoConfiguration implements Product, Serializable {
   /**
    * Every field is final and assigned once in the constructor, which stores each argument
    * reference as passed, with no checks for null.
    */
   private final String appId;
   private final String apiKey;
   private final ZalbetoTaskConfiguration.Env env;
   /**
    * When the companion's apply builds from a remote configuration, this holds the apiUrl(context)
    * result rather than any remote value.
    */
   private final String serverOverrideAddress;
   /**
    * Durations built by the companion's apply use whole seconds, whether the number came from the
    * remote configuration or from a context lookup.
    */
   private final FiniteDuration apiConnectionTimeout;
   private final FiniteDuration mobileNetworkCommunicationDelay;
   /**
    * A plain int with no range check. The companion's apply takes it from the remote configuration
    * or, when that is empty, from the context lookup.
    */
   private final int wifiSendLimit;
   private final FiniteDuration singletonDataSendInterval;
   private final FiniteDuration sdkActivityTimeout;
   /**
    * None only when neither the remote configuration nor the context lookup supplied an id.
    */
   private final Option<UUID> overrideGoogleAdId;
   private final FiniteDuration wifiScanResultsGroupInterval;
   private final FiniteDuration periodicTaskMinDelay;
   /**
    * A primitive boolean, so unlike the Option fields it has no absent state once built.
    */
   private final boolean sendSingletonData;
   private final FiniteDuration oldDataAge;
   /**
    * When built from a remote configuration, this and the two gateway limits fall back to
    * constants on the remote configuration's companion instead of to the context.
    */
   private final FiniteDuration uploadDelay;
   private final int gatewaysScanLimit;
   private final int gatewaysSendLimit;
   /**
    * Stored list reference. When the remote configuration supplied an empty list, it stays empty
    * and is not replaced by the context list.
    */
   private final List<String> supportedCountries;
   /**
    * Compared with == in equals and hashed through floatHash, unlike the int fields, which are
    * mixed in directly.
    */
   private final float delayWifiScanWhenSimilarityReachesPercent;
   /**
    * Last in constructor order, so it is element 19, the last tuple slot in unapply, and
    * copy$default$20.
    */
   private final int maxWifiScanDelays;

   /**
    * Static forwarders let Java callers reach the singleton without naming MODULE$. Each one reads
    * MODULE$ at call time, and the first access triggers the companion's static initializer.
    */
   public static ZalbetoConfiguration apply(String appId, String apiKey, ZalbetoTaskConfiguration.Env env, String serverOverrideAddress, FiniteDuration apiConnectionTimeout, FiniteDuration mobileNetworkCommunicationDelay, int wifiSendLimit, FiniteDuration singletonDataSendInterval, FiniteDuration sdkActivityTimeout, Option<UUID> overrideGoogleAdId, FiniteDuration wifiScanResultsGroupInterval, FiniteDuration periodicTaskMinDelay, boolean sendSingletonData, FiniteDuration oldDataAge, FiniteDuration uploadDelay, int gatewaysScanLimit, int gatewaysSendLimit, List<String> supportedCountries, float delayWifiScanWhenSimilarityReachesPercent, int maxWifiScanDelays) {
      return ZalbetoConfiguration$.MODULE$.apply(appId, apiKey, env, serverOverrideAddress, apiConnectionTimeout, mobileNetworkCommunicationDelay, wifiSendLimit, singletonDataSendInterval, sdkActivityTimeout, overrideGoogleAdId, wifiScanResultsGroupInterval, periodicTaskMinDelay, sendSingletonData, oldDataAge, uploadDelay, gatewaysScanLimit, gatewaysSendLimit, supportedCountries, delayWifiScanWhenSimilarityReachesPercent, maxWifiScanDelays);
   }

   /**
    * Delegates to the companion, which decodes the bytes toBundle stored in the intent's extras. A
    * read or decoding error inside the Try is logged and replaced by a configuration built from an
    * all-default remote configuration; any other outcome is returned as decoded.
    */
   public static ZalbetoConfiguration fromIntent(final Intent i, final Context context) {
      return ZalbetoConfiguration$.MODULE$.fromIntent(i, context);
   }

   /**
    * Merges remote values with context-derived fallbacks; appId, apiKey, env and the server
    * address always come from the context.
    */
   public static ZalbetoConfiguration apply(final ZalbetoRemoteConfiguration configuration, final Context context) {
      return ZalbetoConfiguration$.MODULE$.apply(configuration, context);
   }

   /**
    * Returns None for a null argument, otherwise a 20-slot tuple in constructor order. The int,
    * boolean and float fields are boxed, which is why those slots are typed Object.
    */
   public static Option<Tuple20<String, String, ZalbetoTaskConfiguration.Env, String, FiniteDuration, FiniteDuration, Object, FiniteDuration, FiniteDuration, Option<UUID>, FiniteDuration, FiniteDuration, Object, FiniteDuration, FiniteDuration, Object, Object, List<String>, Object, Object>> unapply(final ZalbetoConfiguration configuration) {
      return ZalbetoConfiguration$.MODULE$.unapply(configuration);
   }

   /**
    * Each Key forwarder returns the singleton's current string, which is null until the matching
    * setter has run.
    */
   public static String KeyApiKey() {
      return ZalbetoConfiguration$.MODULE$.KeyApiKey();
   }

   public static String KeyApplicationId() {
      return ZalbetoConfiguration$.MODULE$.KeyApplicationId();
   }

   public static String KeyConnectionTimeout() {
      return ZalbetoConfiguration$.MODULE$.KeyConnectionTimeout();
   }

   public static String KeyDelayWifiScanWhenSimilarityReachesPercent() {
      return ZalbetoConfiguration$.MODULE$.KeyDelayWifiScanWhenSimilarityReachesPercent();
   }

   public static String KeyEnv() {
      return ZalbetoConfiguration$.MODULE$.KeyEnv();
   }

   public static String KeyMaxWifiScanDelays() {
      return ZalbetoConfiguration$.MODULE$.KeyMaxWifiScanDelays();
   }

   public static String KeyMobileNetworkCommunicationDelay() {
      return ZalbetoConfiguration$.MODULE$.KeyMobileNetworkCommunicationDelay();
   }

   public static String KeyOldDataAge() {
      return ZalbetoConfiguration$.MODULE$.KeyOldDataAge();
   }

   public static String KeyOverrideGoogleAdId() {
      return ZalbetoConfiguration$.MODULE$.KeyOverrideGoogleAdId();
   }

   public static String KeyPeriodicTaskMinDelay() {
      return ZalbetoConfiguration$.MODULE$.KeyPeriodicTaskMinDelay();
   }

   public static String KeyPrefix() {
      return ZalbetoConfiguration$.MODULE$.KeyPrefix();
   }

   public static String KeySdkActivityTimeout() {
      return ZalbetoConfiguration$.MODULE$.KeySdkActivityTimeout();
   }

   public static String KeySendSingletonData() {
      return ZalbetoConfiguration$.MODULE$.KeySendSingletonData();
   }

   public static String KeySingletonDataSendInterval() {
      return ZalbetoConfiguration$.MODULE$.KeySingletonDataSendInterval();
   }

   public static String KeySupportedCountries() {
      return ZalbetoConfiguration$.MODULE$.KeySupportedCountries();
   }

   public static String KeyUrlOverride() {
      return ZalbetoConfiguration$.MODULE$.KeyUrlOverride();
   }

   public static String KeyWifiScanResultsGroupInterval() {
      return ZalbetoConfiguration$.MODULE$.KeyWifiScanResultsGroupInterval();
   }

   public static String KeyWifiSendLimit() {
      return ZalbetoConfiguration$.MODULE$.KeyWifiSendLimit();
   }

   /**
    * Zero until its setter on the singleton has run.
    */
   public static int SdkVersionCode() {
      return ZalbetoConfiguration$.MODULE$.SdkVersionCode();
   }

   public static String SdkVersionName() {
      return ZalbetoConfiguration$.MODULE$.SdkVersionName();
   }

   public static String apiUrl(final Context context) {
      return ZalbetoConfiguration$.MODULE$.apiUrl(context);
   }

   public static String applicationId(final Context context) {
      return ZalbetoConfiguration$.MODULE$.applicationId(context);
   }

   /**
    * Each static setter overwrites a field on the shared singleton. Every later caller of the
    * matching Key accessor, through this class or the singleton, sees the new value.
    */
   public static void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(final int value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyApiKey_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyApiKey_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyConnectionTimeout_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyConnectionTimeout_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyDelayWifiScanWhenSimilarityReachesPercent_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyDelayWifiScanWhenSimilarityReachesPercent_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMaxWifiScanDelays_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMaxWifiScanDelays_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMobileNetworkCommunicationDelay_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyMobileNetworkCommunicationDelay_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOldDataAge_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOldDataAge_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOverrideGoogleAdId_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyOverrideGoogleAdId_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyPeriodicTaskMinDelay_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyPeriodicTaskMinDelay_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySendSingletonData_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySendSingletonData_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySingletonDataSendInterval_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySingletonDataSendInterval_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySupportedCountries_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeySupportedCountries_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyUrlOverride_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyUrlOverride_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiScanResultsGroupInterval_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiScanResultsGroupInterval_$eq(value);
   }

   public static void com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiSendLimit_$eq(final String value) {
      ZalbetoConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoTaskConfiguration$_setter_$KeyWifiSendLimit_$eq(value);
   }

   /**
    * The companion's apply reads this value as seconds, and uses it only when the remote
    * configuration has no connection timeout.
    */
   public static int connectionTimeout(final Context context) {
      return ZalbetoConfiguration$.MODULE$.connectionTimeout(context);
   }

   /**
    * Returns whatever the singleton's metadata helper returns for this Context.
    */
   public static Bundle metaData(final Context context) {
      return ZalbetoConfiguration$.MODULE$.metaData(context);
   }

   /**
    * The bundle key used by both toBundle and fromIntent.
    */
   public static String name() {
      return ZalbetoConfiguration$.MODULE$.name();
   }

   /**
    * The companion's apply uses this as whole seconds, and only when the remote configuration
    * lacks a group interval.
    */
   public static int wifiScanResultsGroupInterval(final Context context) {
      return ZalbetoConfiguration$.MODULE$.wifiScanResultsGroupInterval(context);
   }

   /**
    * The getters return fields unchanged; their names match the constructor parameters and the
    * copy$default methods that feed copy.
    */
   public String appId() {
      return this.appId;
   }

   public String apiKey() {
      return this.apiKey;
   }

   public ZalbetoTaskConfiguration.Env env() {
      return this.env;
   }

   public String serverOverrideAddress() {
      return this.serverOverrideAddress;
   }

   /**
    * Holds what the companion's apply built from the remote timeout or, when that is absent, from
    * connectionTimeout(context), in seconds in both cases.
    */
   public FiniteDuration apiConnectionTimeout() {
      return this.apiConnectionTimeout;
   }

   public FiniteDuration mobileNetworkCommunicationDelay() {
      return this.mobileNetworkCommunicationDelay;
   }

   public int wifiSendLimit() {
      return this.wifiSendLimit;
   }

   public FiniteDuration singletonDataSendInterval() {
      return this.singletonDataSendInterval;
   }

   public FiniteDuration sdkActivityTimeout() {
      return this.sdkActivityTimeout;
   }

   /**
    * Held as an Option, so an absent override stays distinct from any UUID value.
    */
   public Option<UUID> overrideGoogleAdId() {
      return this.overrideGoogleAdId;
   }

   public FiniteDuration wifiScanResultsGroupInterval() {
      return this.wifiScanResultsGroupInterval;
   }

   public FiniteDuration periodicTaskMinDelay() {
      return this.periodicTaskMinDelay;
   }

   public boolean sendSingletonData() {
      return this.sendSingletonData;
   }

   public FiniteDuration oldDataAge() {
      return this.oldDataAge;
   }

   /**
    * Comes from the remote upload delay in seconds, or from the remote companion's
    * DefaultUploadDelay when that is absent.
    */
   public FiniteDuration uploadDelay() {
      return this.uploadDelay;
   }

   public int gatewaysScanLimit() {
      return this.gatewaysScanLimit;
   }

   public int gatewaysSendLimit() {
      return this.gatewaysSendLimit;
   }

   public List<String> supportedCountries() {
      return this.supportedCountries;
   }

   public float delayWifiScanWhenSimilarityReachesPercent() {
      return this.delayWifiScanWhenSimilarityReachesPercent;
   }

   public int maxWifiScanDelays() {
      return this.maxWifiScanDelays;
   }

   // Stores the serialized configuration under the configuration name, so it can travel inside an intent
   public Bundle toBundle() {
      // Nothing else goes into the Bundle, so merging it into an intent's extras adds only the one
      // key that fromIntent on the companion reads back.
      Bundle bundle = new Bundle();
      bundle.putByteArray(ZalbetoConfiguration$.MODULE$.name(), this.toByteArray());
      return bundle;
   }

   /**
    * Produces the bytes that fromIntent later hands to ObjectSerializer.deserializeTry. If those
    * bytes cannot be decoded, the reader gets a default-based configuration instead of this one.
    */
   private byte[] toByteArray() {
      return ObjectSerializer.MODULE$.serialize(this);
   }

   /**
    * Builds a new instance from all 20 values and leaves this one unchanged. Passing
    * copy$default$N() for every argument except wifiSendLimit, say 50, gives an instance equal to
    * this one apart from that limit.
    */
   public ZalbetoConfiguration copy(final String appId, final String apiKey, final ZalbetoTaskConfiguration.Env env, final String serverOverrideAddress, final FiniteDuration apiConnectionTimeout, final FiniteDuration mobileNetworkCommunicationDelay, final int wifiSendLimit, final FiniteDuration singletonDataSendInterval, final FiniteDuration sdkActivityTimeout, final Option<UUID> overrideGoogleAdId, final FiniteDuration wifiScanResultsGroupInterval, final FiniteDuration periodicTaskMinDelay, final boolean sendSingletonData, final FiniteDuration oldDataAge, final FiniteDuration uploadDelay, final int gatewaysScanLimit, final int gatewaysSendLimit, final List<String> supportedCountries, final float delayWifiScanWhenSimilarityReachesPercent, final int maxWifiScanDelays) {
      return new ZalbetoConfiguration(appId, apiKey, env, serverOverrideAddress, apiConnectionTimeout, mobileNetworkCommunicationDelay, wifiSendLimit, singletonDataSendInterval, sdkActivityTimeout, overrideGoogleAdId, wifiScanResultsGroupInterval, periodicTaskMinDelay, sendSingletonData, oldDataAge, uploadDelay, gatewaysScanLimit, gatewaysSendLimit, supportedCountries, delayWifiScanWhenSimilarityReachesPercent, maxWifiScanDelays);
   }

   /**
    * copy$default$N returns field N of this instance, counting from 1 in constructor order. N must
    * match the parameter's position in copy, so reordering fields means renumbering all twenty.
    */
   public String copy$default$1() {
      return this.appId();
   }

   public String copy$default$2() {
      return this.apiKey();
   }

   public ZalbetoTaskConfiguration.Env copy$default$3() {
      return this.env();
   }

   public String copy$default$4() {
      return this.serverOverrideAddress();
   }

   public FiniteDuration copy$default$5() {
      return this.apiConnectionTimeout();
   }

   public FiniteDuration copy$default$6() {
      return this.mobileNetworkCommunicationDelay();
   }

   public int copy$default$7() {
      return this.wifiSendLimit();
   }

   public FiniteDuration copy$default$8() {
      return this.singletonDataSendInterval();
   }

   public FiniteDuration copy$default$9() {
      return this.sdkActivityTimeout();
   }

   /**
    * Returns the same Option instance, so a copy made with this default shares it with this
    * object.
    */
   public Option<UUID> copy$default$10() {
      return this.overrideGoogleAdId();
   }

   public FiniteDuration copy$default$11() {
      return this.wifiScanResultsGroupInterval();
   }

   public FiniteDuration copy$default$12() {
      return this.periodicTaskMinDelay();
   }

   public boolean copy$default$13() {
      return this.sendSingletonData();
   }

   public FiniteDuration copy$default$14() {
      return this.oldDataAge();
   }

   public FiniteDuration copy$default$15() {
      return this.uploadDelay();
   }

   public int copy$default$16() {
      return this.gatewaysScanLimit();
   }

   public int copy$default$17() {
      return this.gatewaysSendLimit();
   }

   public List<String> copy$default$18() {
      return this.supportedCountries();
   }

   public float copy$default$19() {
      return this.delayWifiScanWhenSimilarityReachesPercent();
   }

   /**
    * The highest-numbered default; it pairs with the twentieth copy parameter.
    */
   public int copy$default$20() {
      return this.maxWifiScanDelays();
   }

   /**
    * The name that toString prints before the parenthesized field list.
    */
   public String productPrefix() {
      return "ZalbetoConfiguration";
   }

   /**
    * Must equal the number of indexes productElement accepts, 0 through 19, and the count passed
    * to finalizeHash in hashCode.
    */
   public int productArity() {
      return 20;
   }

   /**
    * Maps indexes 0 to 19 onto the fields in constructor order, boxing the int, boolean and float
    * ones. Index 6, for example, yields wifiSendLimit as a boxed Integer, and index 20 throws.
    */
   public Object productElement(final int index) {
      Object element;
      switch(index) {
      case 0:
         element = this.appId();
         break;
      case 1:
         element = this.apiKey();
         break;
      case 2:
         element = this.env();
         break;
      case 3:
         element = this.serverOverrideAddress();
         break;
      case 4:
         element = this.apiConnectionTimeout();
         break;
      case 5:
         element = this.mobileNetworkCommunicationDelay();
         break;
      case 6:
         // Primitive fields are boxed here because productElement returns Object.
         element = BoxesRunTime.boxToInteger(this.wifiSendLimit());
         break;
      case 7:
         element = this.singletonDataSendInterval();
         break;
      case 8:
         element = this.sdkActivityTimeout();
         break;
      case 9:
         // The Option itself is returned, so None and Some are both ordinary elements here.
         element = this.overrideGoogleAdId();
         break;
      case 10:
         element = this.wifiScanResultsGroupInterval();
         break;
      case 11:
         element = this.periodicTaskMinDelay();
         break;
      case 12:
         element = BoxesRunTime.boxToBoolean(this.sendSingletonData());
         break;
      case 13:
         element = this.oldDataAge();
         break;
      case 14:
         element = this.uploadDelay();
         break;
      case 15:
         element = BoxesRunTime.boxToInteger(this.gatewaysScanLimit());
         break;
      case 16:
         element = BoxesRunTime.boxToInteger(this.gatewaysSendLimit());
         break;
      case 17:
         element = this.supportedCountries();
         break;
      case 18:
         element = BoxesRunTime.boxToFloat(this.delayWifiScanWhenSimilarityReachesPercent());
         break;
      case 19:
         element = BoxesRunTime.boxToInteger(this.maxWifiScanDelays());
         break;
      default:
         // The exception message is the out-of-range index as text, such as 20 or -1.
         throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
      }

      return element;
   }

   /**
    * Walks productElement from index 0 up to productArity minus one, so it yields exactly the 20
    * values listed there.
    */
   public Iterator<Object> productIterator() {
      return ScalaRunTime$.MODULE$.typedProductIterator(this);
   }

   /**
    * Any instance of this class or a subclass qualifies. equals asks the other object the same
    * question to keep the check symmetric.
    */
   public boolean canEqual(final Object other) {
      return other instanceof ZalbetoConfiguration;
   }

   /**
    * Mixes every field, in constructor order, into a fixed starting seed and then finalizes with
    * the field count. Ints mix in directly, the float goes through floatHash and objects go
    * through anyHash, so the set of fields hashed is the same set that equals compares.
    */
   public int hashCode() {
      int hash = -889275714;
      hash = Statics.mix(hash, Statics.anyHash(this.appId()));
      hash = Statics.mix(hash, Statics.anyHash(this.apiKey()));
      hash = Statics.mix(hash, Statics.anyHash(this.env()));
      hash = Statics.mix(hash, Statics.anyHash(this.serverOverrideAddress()));
      hash = Statics.mix(hash, Statics.anyHash(this.apiConnectionTimeout()));
      hash = Statics.mix(hash, Statics.anyHash(this.mobileNetworkCommunicationDelay()));
      // Int fields are mixed in as their own value, so a wifiSendLimit of 50 contributes exactly
      // 50 at this step.
      hash = Statics.mix(hash, this.wifiSendLimit());
      hash = Statics.mix(hash, Statics.anyHash(this.singletonDataSendInterval()));
      hash = Statics.mix(hash, Statics.anyHash(this.sdkActivityTimeout()));
      hash = Statics.mix(hash, Statics.anyHash(this.overrideGoogleAdId()));
      hash = Statics.mix(hash, Statics.anyHash(this.wifiScanResultsGroupInterval()));
      hash = Statics.mix(hash, Statics.anyHash(this.periodicTaskMinDelay()));
      // The boolean contributes 1231 or 1237, the same pair of values Boolean.hashCode uses.
      hash = Statics.mix(hash, this.sendSingletonData() ? 1231 : 1237);
      hash = Statics.mix(hash, Statics.anyHash(this.oldDataAge()));
      hash = Statics.mix(hash, Statics.anyHash(this.uploadDelay()));
      hash = Statics.mix(hash, this.gatewaysScanLimit());
      hash = Statics.mix(hash, this.gatewaysSendLimit());
      hash = Statics.mix(hash, Statics.anyHash(this.supportedCountries()));
      hash = Statics.mix(hash, Statics.floatHash(this.delayWifiScanWhenSimilarityReachesPercent()));
      hash = Statics.mix(hash, this.maxWifiScanDelays());
      // The 20 passed here has to change along with productArity whenever fields are added or
      // removed.
      return Statics.finalizeHash(hash, 20);
   }

   /**
    * Prints productPrefix followed by every productElement value in order, separated by commas
    * inside parentheses.
    */
   public String toString() {
      return ScalaRunTime$.MODULE$._toString(this);
   }

   /**
    * Two instances are equal only when all 20 fields match and the other side's canEqual also
    * accepts this object.
    */
   public boolean equals(final Object other) {
      // The identity check returns true at once for the same reference, skipping all field
      // comparisons.
      if (this != other) {
         if (!(other instanceof ZalbetoConfiguration)) {
            return false;
         }

         ZalbetoConfiguration that = (ZalbetoConfiguration)other;
         // Reference fields compare null-safely through equals, while the int, boolean and float
         // fields use ==. The comparison stops at the first mismatch, and canEqual runs last.
         return (this.appId() == null ? that.appId() == null : this.appId().equals(that.appId()))
               && (this.apiKey() == null ? that.apiKey() == null : this.apiKey().equals(that.apiKey()))
               && (this.env() == null ? that.env() == null : this.env().equals(that.env()))
               && (this.serverOverrideAddress() == null ? that.serverOverrideAddress() == null : this.serverOverrideAddress().equals(that.serverOverrideAddress()))
               && (this.apiConnectionTimeout() == null ? that.apiConnectionTimeout() == null : this.apiConnectionTimeout().equals(that.apiConnectionTimeout()))
               && (this.mobileNetworkCommunicationDelay() == null ? that.mobileNetworkCommunicationDelay() == null : this.mobileNetworkCommunicationDelay().equals(that.mobileNetworkCommunicationDelay()))
               && this.wifiSendLimit() == that.wifiSendLimit()
               && (this.singletonDataSendInterval() == null ? that.singletonDataSendInterval() == null : this.singletonDataSendInterval().equals(that.singletonDataSendInterval()))
               && (this.sdkActivityTimeout() == null ? that.sdkActivityTimeout() == null : this.sdkActivityTimeout().equals(that.sdkActivityTimeout()))
               && (this.overrideGoogleAdId() == null ? that.overrideGoogleAdId() == null : this.overrideGoogleAdId().equals(that.overrideGoogleAdId()))
               && (this.wifiScanResultsGroupInterval() == null ? that.wifiScanResultsGroupInterval() == null : this.wifiScanResultsGroupInterval().equals(that.wifiScanResultsGroupInterval()))
               && (this.periodicTaskMinDelay() == null ? that.periodicTaskMinDelay() == null : this.periodicTaskMinDelay().equals(that.periodicTaskMinDelay()))
               && this.sendSingletonData() == that.sendSingletonData()
               && (this.oldDataAge() == null ? that.oldDataAge() == null : this.oldDataAge().equals(that.oldDataAge()))
               && (this.uploadDelay() == null ? that.uploadDelay() == null : this.uploadDelay().equals(that.uploadDelay()))
               && this.gatewaysScanLimit() == that.gatewaysScanLimit()
               && this.gatewaysSendLimit() == that.gatewaysSendLimit()
               && (this.supportedCountries() == null ? that.supportedCountries() == null : this.supportedCountries().equals(that.supportedCountries()))
               && this.delayWifiScanWhenSimilarityReachesPercent() == that.delayWifiScanWhenSimilarityReachesPercent()
               && this.maxWifiScanDelays() == that.maxWifiScanDelays()
               && that.canEqual(this);
      }

      // Reached only when other is this same reference.
      return true;
   }

   /**
    * Accepts any values, nulls and negative numbers included, since no field is checked. The
    * companion's apply(remote, context) fills missing settings before calling here, while the
    * 20-argument apply and copy pass their arguments through untouched.
    */
   public ZalbetoConfiguration(final String appId, final String apiKey, final ZalbetoTaskConfiguration.Env env, final String serverOverrideAddress, final FiniteDuration apiConnectionTimeout, final FiniteDuration mobileNetworkCommunicationDelay, final int wifiSendLimit, final FiniteDuration singletonDataSendInterval, final FiniteDuration sdkActivityTimeout, final Option<UUID> overrideGoogleAdId, final FiniteDuration wifiScanResultsGroupInterval, final FiniteDuration periodicTaskMinDelay, final boolean sendSingletonData, final FiniteDuration oldDataAge, final FiniteDuration uploadDelay, final int gatewaysScanLimit, final int gatewaysSendLimit, final List<String> supportedCountries, final float delayWifiScanWhenSimilarityReachesPercent, final int maxWifiScanDelays) {
      this.appId = appId;
      this.apiKey = apiKey;
      this.env = env;
      this.serverOverrideAddress = serverOverrideAddress;
      this.apiConnectionTimeout = apiConnectionTimeout;
      this.mobileNetworkCommunicationDelay = mobileNetworkCommunicationDelay;
      this.wifiSendLimit = wifiSendLimit;
      this.singletonDataSendInterval = singletonDataSendInterval;
      this.sdkActivityTimeout = sdkActivityTimeout;
      this.overrideGoogleAdId = overrideGoogleAdId;
      this.wifiScanResultsGroupInterval = wifiScanResultsGroupInterval;
      this.periodicTaskMinDelay = periodicTaskMinDelay;
      this.sendSingletonData = sendSingletonData;
      this.oldDataAge = oldDataAge;
      this.uploadDelay = uploadDelay;
      this.gatewaysScanLimit = gatewaysScanLimit;
      this.gatewaysSendLimit = gatewaysSendLimit;
      this.supportedCountries = supportedCountries;
      this.delayWifiScanWhenSimilarityReachesPercent = delayWifiScanWhenSimilarityReachesPercent;
      this.maxWifiScanDelays = maxWifiScanDelays;
      // Product initialization runs only after every field is assigned.
      Product$class.$init$(this);
   }
}
