/*
 * Holds eighteen optional remote settings as an immutable value. Each field is an Option set once
 * in the constructor, with None meaning the setting was not supplied or could not be read. The
 * static methods forward to the shared instance in ZalbetoRemoteConfiguration$, which builds
 * records from explicit Options or from JSON. As a Product, the record exposes its fields by
 * position; hashCode, toString and productIterator are computed from those positions, and equals
 * compares the same fields in the same order. copy builds a modified record, keeping every setting
 * it is not given.
 */
package com.zalbeto.android.core;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple18;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Field order is fixed across the constructor, copy, productElement, unapply, equals and the
 * numbered default methods. A new setting has to be added at the same position in each, and
 * productArity and the Tuple18 types change with the count.
 */
public class ZalbetoRemoteConfiguration implements Product, Serializable {
    /**
     * Each static method forwards to MODULE$, so calling one loads ZalbetoRemoteConfiguration$
     * first and then behaves exactly like the instance method.
     */
    public static Option<String> $lessinit$greater$default$1() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$1();
    }

    public static Option<Object> $lessinit$greater$default$10() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$10();
    }

    public static Option<Object> $lessinit$greater$default$11() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$11();
    }

    public static Option<Object> $lessinit$greater$default$12() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$12();
    }

    public static Option<Object> $lessinit$greater$default$13() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$13();
    }

    public static Option<Object> $lessinit$greater$default$14() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$14();
    }

    public static Option<Object> $lessinit$greater$default$15() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$15();
    }

    public static Option<List<String>> $lessinit$greater$default$16() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$16();
    }

    public static Option<Object> $lessinit$greater$default$17() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$17();
    }

    public static Option<Object> $lessinit$greater$default$18() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$18();
    }

    public static Option<String> $lessinit$greater$default$2() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$2();
    }

    public static Option<Object> $lessinit$greater$default$3() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$3();
    }

    public static Option<Object> $lessinit$greater$default$4() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$4();
    }

    public static Option<Object> $lessinit$greater$default$5() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$5();
    }

    public static Option<Object> $lessinit$greater$default$6() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$6();
    }

    public static Option<Object> $lessinit$greater$default$7() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$7();
    }

    public static Option<UUID> $lessinit$greater$default$8() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$8();
    }

    public static Option<Object> $lessinit$greater$default$9() {
        return ZalbetoRemoteConfiguration$.MODULE$.$lessinit$greater$default$9();
    }

    /**
     * Static entry for building a record from JSON; each key becomes Some or None as the
     * singleton's apply(JSONObject) decides.
     */
    public static ZalbetoRemoteConfiguration apply(JSONObject json) {
        return ZalbetoRemoteConfiguration$.MODULE$.apply(json);
    }

    /**
     * Forwards unchanged. Arguments are positional, and several Option<Object> values can be
     * swapped without a compile error.
     */
    public static ZalbetoRemoteConfiguration apply(Option<String> serverKeyStore, Option<String> serverKeyStorePassword, Option<Object> apiConnectionTimeout, Option<Object> mobileNetworkCommunicationDelay, Option<Object> wifiSendLimit, Option<Object> singletonDataSendInterval, Option<Object> sdkActivityTimeout, Option<UUID> overrideGoogleAdId, Option<Object> wifiScanResultsGroupInterval, Option<Object> periodicTaskMinDelay, Option<Object> sendSingletonData, Option<Object> oldDataAge, Option<Object> uploadDelay, Option<Object> gatewaysScanLimit, Option<Object> gatewaysSendLimit, Option<List<String>> supportedCountries, Option<Object> delayWifiScanWhenSimilarityReachesPercent, Option<Object> maxWifiScanDelays) {
        return ZalbetoRemoteConfiguration$.MODULE$.apply(serverKeyStore, serverKeyStorePassword, apiConnectionTimeout, mobileNetworkCommunicationDelay, wifiSendLimit, singletonDataSendInterval, sdkActivityTimeout, overrideGoogleAdId, wifiScanResultsGroupInterval, periodicTaskMinDelay, sendSingletonData, oldDataAge, uploadDelay, gatewaysScanLimit, gatewaysSendLimit, supportedCountries, delayWifiScanWhenSimilarityReachesPercent, maxWifiScanDelays);
    }

    /**
     * Forwards to the singleton, which returns None for a null record.
     */
    public static Option<Tuple18<Option<String>, Option<String>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<UUID>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<List<String>>, Option<Object>, Option<Object>>> unapply(ZalbetoRemoteConfiguration zalbetoRemoteConfiguration) {
        return ZalbetoRemoteConfiguration$.MODULE$.unapply(zalbetoRemoteConfiguration);
    }

    /**
     * Numeric and boolean settings are held as Option<Object> with boxed values, and the box type
     * comes from the JSON reader. Most are Integer; sdkActivityTimeout is Long, sendSingletonData
     * is Boolean and delayWifiScanWhenSimilarityReachesPercent is Float.
     */
    private final Option<String> serverKeyStore;
    private final Option<String> serverKeyStorePassword;
    private final Option<Object> apiConnectionTimeout;
    private final Option<Object> mobileNetworkCommunicationDelay;
    private final Option<Object> wifiSendLimit;
    private final Option<Object> singletonDataSendInterval;
    private final Option<Object> sdkActivityTimeout;
    /**
     * Parsed from its JSON string by UUID.fromString, so it is None when the text is not in UUID
     * form.
     */
    private final Option<UUID> overrideGoogleAdId;
    private final Option<Object> wifiScanResultsGroupInterval;
    private final Option<Object> periodicTaskMinDelay;
    private final Option<Object> sendSingletonData;
    private final Option<Object> oldDataAge;
    private final Option<Object> uploadDelay;
    private final Option<Object> gatewaysScanLimit;
    private final Option<Object> gatewaysSendLimit;
    /**
     * Some of an empty list when the JSON array is empty; None when the key is absent or any
     * element fails.
     */
    private final Option<List<String>> supportedCountries;
    private final Option<Object> delayWifiScanWhenSimilarityReachesPercent;
    private final Option<Object> maxWifiScanDelays;

    /**
     * Accessors return the stored Option itself, so a record built with null in place of None
     * returns null here.
     */
    public Option<String> serverKeyStore() {
        return this.serverKeyStore;
    }

    public Option<String> serverKeyStorePassword() {
        return this.serverKeyStorePassword;
    }

    public Option<Object> apiConnectionTimeout() {
        return this.apiConnectionTimeout;
    }

    public Option<Object> mobileNetworkCommunicationDelay() {
        return this.mobileNetworkCommunicationDelay;
    }

    public Option<Object> wifiSendLimit() {
        return this.wifiSendLimit;
    }

    public Option<Object> singletonDataSendInterval() {
        return this.singletonDataSendInterval;
    }

    /**
     * Holds a Long box, unlike the other numeric settings.
     */
    public Option<Object> sdkActivityTimeout() {
        return this.sdkActivityTimeout;
    }

    public Option<UUID> overrideGoogleAdId() {
        return this.overrideGoogleAdId;
    }

    public Option<Object> wifiScanResultsGroupInterval() {
        return this.wifiScanResultsGroupInterval;
    }

    public Option<Object> periodicTaskMinDelay() {
        return this.periodicTaskMinDelay;
    }

    /**
     * Holds a Boolean box.
     */
    public Option<Object> sendSingletonData() {
        return this.sendSingletonData;
    }

    public Option<Object> oldDataAge() {
        return this.oldDataAge;
    }

    /**
     * None means the JSON lacked a readable uploadDelay; the record does not fall back to
     * DefaultUploadDelay by itself.
     */
    public Option<Object> uploadDelay() {
        return this.uploadDelay;
    }

    /**
     * Some(0) here is a stored zero, distinct from None.
     */
    public Option<Object> gatewaysScanLimit() {
        return this.gatewaysScanLimit;
    }

    public Option<Object> gatewaysSendLimit() {
        return this.gatewaysSendLimit;
    }

    public Option<List<String>> supportedCountries() {
        return this.supportedCountries;
    }

    /**
     * Holds a Float box, narrowed from the JSON double.
     */
    public Option<Object> delayWifiScanWhenSimilarityReachesPercent() {
        return this.delayWifiScanWhenSimilarityReachesPercent;
    }

    public Option<Object> maxWifiScanDelays() {
        return this.maxWifiScanDelays;
    }

    /**
     * Returns a new record and leaves this one unchanged. The Option objects are passed by
     * reference, not copied, so both records share them.
     */
    public ZalbetoRemoteConfiguration copy(Option<String> serverKeyStore, Option<String> serverKeyStorePassword, Option<Object> apiConnectionTimeout, Option<Object> mobileNetworkCommunicationDelay, Option<Object> wifiSendLimit, Option<Object> singletonDataSendInterval, Option<Object> sdkActivityTimeout, Option<UUID> overrideGoogleAdId, Option<Object> wifiScanResultsGroupInterval, Option<Object> periodicTaskMinDelay, Option<Object> sendSingletonData, Option<Object> oldDataAge, Option<Object> uploadDelay, Option<Object> gatewaysScanLimit, Option<Object> gatewaysSendLimit, Option<List<String>> supportedCountries, Option<Object> delayWifiScanWhenSimilarityReachesPercent, Option<Object> maxWifiScanDelays) {
        return new ZalbetoRemoteConfiguration(serverKeyStore, serverKeyStorePassword, apiConnectionTimeout, mobileNetworkCommunicationDelay, wifiSendLimit, singletonDataSendInterval, sdkActivityTimeout, overrideGoogleAdId, wifiScanResultsGroupInterval, periodicTaskMinDelay, sendSingletonData, oldDataAge, uploadDelay, gatewaysScanLimit, gatewaysSendLimit, supportedCountries, delayWifiScanWhenSimilarityReachesPercent, maxWifiScanDelays);
    }

    /**
     * Each copy default returns this record's current value for the same position, so an omitted
     * argument keeps what is already there. For example, supplying only uploadDelay yields a
     * record that differs from this one in that field alone.
     */
    public Option<String> copy$default$1() {
        return serverKeyStore();
    }

    /**
     * Position 10 is periodicTaskMinDelay; the numbering follows the constructor, not the order of
     * these methods.
     */
    public Option<Object> copy$default$10() {
        return periodicTaskMinDelay();
    }

    public Option<Object> copy$default$11() {
        return sendSingletonData();
    }

    public Option<Object> copy$default$12() {
        return oldDataAge();
    }

    public Option<Object> copy$default$13() {
        return uploadDelay();
    }

    public Option<Object> copy$default$14() {
        return gatewaysScanLimit();
    }

    public Option<Object> copy$default$15() {
        return gatewaysSendLimit();
    }

    /**
     * Position 16 keeps the same list object rather than building a new one.
     */
    public Option<List<String>> copy$default$16() {
        return supportedCountries();
    }

    public Option<Object> copy$default$17() {
        return delayWifiScanWhenSimilarityReachesPercent();
    }

    public Option<Object> copy$default$18() {
        return maxWifiScanDelays();
    }

    public Option<String> copy$default$2() {
        return serverKeyStorePassword();
    }

    public Option<Object> copy$default$3() {
        return apiConnectionTimeout();
    }

    public Option<Object> copy$default$4() {
        return mobileNetworkCommunicationDelay();
    }

    public Option<Object> copy$default$5() {
        return wifiSendLimit();
    }

    public Option<Object> copy$default$6() {
        return singletonDataSendInterval();
    }

    public Option<Object> copy$default$7() {
        return sdkActivityTimeout();
    }

    /**
     * Position 8 keeps the same UUID Option.
     */
    public Option<UUID> copy$default$8() {
        return overrideGoogleAdId();
    }

    public Option<Object> copy$default$9() {
        return wifiScanResultsGroupInterval();
    }

    @Override
    public String productPrefix() {
        // toString begins with this name, followed by the eighteen elements in position order
        // inside parentheses.
        return "ZalbetoRemoteConfiguration";
    }

    @Override
    public int productArity() {
        // Must equal the number of cases in productElement and the number of constructor
        // parameters; productIterator relies on it to stop after index 17.
        return 18;
    }

    @Override // scala.Product
    public Object productElement(int index) {
        // Index k returns the setting at constructor position k+1, so 12 gives uploadDelay and 17
        // gives maxWifiScanDelays. The same order drives hashCode, toString and productIterator.
        switch (index) {
            case 0:
                return serverKeyStore();
            case 1:
                return serverKeyStorePassword();
            case 2:
                return apiConnectionTimeout();
            case 3:
                return mobileNetworkCommunicationDelay();
            case 4:
                return wifiSendLimit();
            case 5:
                return singletonDataSendInterval();
            case 6:
                return sdkActivityTimeout();
            case 7:
                return overrideGoogleAdId();
            case 8:
                return wifiScanResultsGroupInterval();
            case 9:
                return periodicTaskMinDelay();
            case 10:
                return sendSingletonData();
            case 11:
                return oldDataAge();
            case 12:
                return uploadDelay();
            case 13:
                return gatewaysScanLimit();
            case 14:
                return gatewaysSendLimit();
            case 15:
                return supportedCountries();
            case 16:
                return delayWifiScanWhenSimilarityReachesPercent();
            case 17:
                return maxWifiScanDelays();
            default:
                // Any index outside 0 to 17, including a negative one, throws with the index as
                // the message.
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    @Override
    public Iterator<Object> productIterator() {
        // Walks productElement from 0 to productArity minus 1.
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public boolean canEqual(Object obj) {
        // Accepts any instance of this class or of a subclass, since the class is not final;
        // equals calls it on the other record as its final check.
        return obj instanceof ZalbetoRemoteConfiguration;
    }

    @Override
    public int hashCode() {
        // Computed from the product elements, so records that are equal under equals produce the
        // same hash.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    @Override
    public String toString() {
        // Built from productPrefix and the eighteen elements, with each Option shown as None or as
        // Some of its value.
        return ScalaRunTime$.MODULE$._toString(this);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once, with no field compared.
        if (this != obj) {
            // Anything that is not a ZalbetoRemoteConfiguration, including null, is unequal.
            if (obj instanceof ZalbetoRemoteConfiguration) {
                ZalbetoRemoteConfiguration zalbetoRemoteConfiguration = (ZalbetoRemoteConfiguration) obj;
                Option<String> serverKeyStore = serverKeyStore();
                Option<String> theirServerKeyStore = zalbetoRemoteConfiguration.serverKeyStore();
                // Each field is compared null-safely: two nulls match, a null and None do not, and
                // otherwise Option.equals decides. The checks run in constructor order, and the
                // first mismatch skips to return false.
                if (serverKeyStore != null ? serverKeyStore.equals(theirServerKeyStore) : theirServerKeyStore == null) {
                    Option<String> serverKeyStorePassword = serverKeyStorePassword();
                    Option<String> theirServerKeyStorePassword = zalbetoRemoteConfiguration.serverKeyStorePassword();
                    if (serverKeyStorePassword != null ? serverKeyStorePassword.equals(theirServerKeyStorePassword) : theirServerKeyStorePassword == null) {
                        Option<Object> apiConnectionTimeout = apiConnectionTimeout();
                        Option<Object> theirApiConnectionTimeout = zalbetoRemoteConfiguration.apiConnectionTimeout();
                        if (apiConnectionTimeout != null ? apiConnectionTimeout.equals(theirApiConnectionTimeout) : theirApiConnectionTimeout == null) {
                            Option<Object> mobileNetworkCommunicationDelay = mobileNetworkCommunicationDelay();
                            Option<Object> theirMobileNetworkCommunicationDelay = zalbetoRemoteConfiguration.mobileNetworkCommunicationDelay();
                            if (mobileNetworkCommunicationDelay != null ? mobileNetworkCommunicationDelay.equals(theirMobileNetworkCommunicationDelay) : theirMobileNetworkCommunicationDelay == null) {
                                Option<Object> wifiSendLimit = wifiSendLimit();
                                Option<Object> theirWifiSendLimit = zalbetoRemoteConfiguration.wifiSendLimit();
                                if (wifiSendLimit != null ? wifiSendLimit.equals(theirWifiSendLimit) : theirWifiSendLimit == null) {
                                    Option<Object> singletonDataSendInterval = singletonDataSendInterval();
                                    Option<Object> theirSingletonDataSendInterval = zalbetoRemoteConfiguration.singletonDataSendInterval();
                                    if (singletonDataSendInterval != null ? singletonDataSendInterval.equals(theirSingletonDataSendInterval) : theirSingletonDataSendInterval == null) {
                                        Option<Object> sdkActivityTimeout = sdkActivityTimeout();
                                        Option<Object> theirSdkActivityTimeout = zalbetoRemoteConfiguration.sdkActivityTimeout();
                                        if (sdkActivityTimeout != null ? sdkActivityTimeout.equals(theirSdkActivityTimeout) : theirSdkActivityTimeout == null) {
                                            Option<UUID> overrideGoogleAdId = overrideGoogleAdId();
                                            Option<UUID> theirOverrideGoogleAdId = zalbetoRemoteConfiguration.overrideGoogleAdId();
                                            if (overrideGoogleAdId != null ? overrideGoogleAdId.equals(theirOverrideGoogleAdId) : theirOverrideGoogleAdId == null) {
                                                Option<Object> wifiScanResultsGroupInterval = wifiScanResultsGroupInterval();
                                                Option<Object> theirWifiScanResultsGroupInterval = zalbetoRemoteConfiguration.wifiScanResultsGroupInterval();
                                                if (wifiScanResultsGroupInterval != null ? wifiScanResultsGroupInterval.equals(theirWifiScanResultsGroupInterval) : theirWifiScanResultsGroupInterval == null) {
                                                    Option<Object> periodicTaskMinDelay = periodicTaskMinDelay();
                                                    Option<Object> theirPeriodicTaskMinDelay = zalbetoRemoteConfiguration.periodicTaskMinDelay();
                                                    if (periodicTaskMinDelay != null ? periodicTaskMinDelay.equals(theirPeriodicTaskMinDelay) : theirPeriodicTaskMinDelay == null) {
                                                        Option<Object> sendSingletonData = sendSingletonData();
                                                        Option<Object> theirSendSingletonData = zalbetoRemoteConfiguration.sendSingletonData();
                                                        if (sendSingletonData != null ? sendSingletonData.equals(theirSendSingletonData) : theirSendSingletonData == null) {
                                                            Option<Object> oldDataAge = oldDataAge();
                                                            Option<Object> theirOldDataAge = zalbetoRemoteConfiguration.oldDataAge();
                                                            if (oldDataAge != null ? oldDataAge.equals(theirOldDataAge) : theirOldDataAge == null) {
                                                                Option<Object> uploadDelay = uploadDelay();
                                                                Option<Object> theirUploadDelay = zalbetoRemoteConfiguration.uploadDelay();
                                                                if (uploadDelay != null ? uploadDelay.equals(theirUploadDelay) : theirUploadDelay == null) {
                                                                    Option<Object> gatewaysScanLimit = gatewaysScanLimit();
                                                                    Option<Object> theirGatewaysScanLimit = zalbetoRemoteConfiguration.gatewaysScanLimit();
                                                                    if (gatewaysScanLimit != null ? gatewaysScanLimit.equals(theirGatewaysScanLimit) : theirGatewaysScanLimit == null) {
                                                                        Option<Object> gatewaysSendLimit = gatewaysSendLimit();
                                                                        Option<Object> theirGatewaysSendLimit = zalbetoRemoteConfiguration.gatewaysSendLimit();
                                                                        if (gatewaysSendLimit != null ? gatewaysSendLimit.equals(theirGatewaysSendLimit) : theirGatewaysSendLimit == null) {
                                                                            Option<List<String>> supportedCountries = supportedCountries();
                                                                            Option<List<String>> theirSupportedCountries = zalbetoRemoteConfiguration.supportedCountries();
                                                                            // Lists compare element by element in order, so the
                                                                            // same countries in a different order are unequal.
                                                                            if (supportedCountries != null ? supportedCountries.equals(theirSupportedCountries) : theirSupportedCountries == null) {
                                                                                Option<Object> delayWifiScanWhenSimilarityReachesPercent = delayWifiScanWhenSimilarityReachesPercent();
                                                                                Option<Object> theirDelayWifiScanWhenSimilarityReachesPercent = zalbetoRemoteConfiguration.delayWifiScanWhenSimilarityReachesPercent();
                                                                                if (delayWifiScanWhenSimilarityReachesPercent != null ? delayWifiScanWhenSimilarityReachesPercent.equals(theirDelayWifiScanWhenSimilarityReachesPercent) : theirDelayWifiScanWhenSimilarityReachesPercent == null) {
                                                                                    Option<Object> maxWifiScanDelays = maxWifiScanDelays();
                                                                                    Option<Object> theirMaxWifiScanDelays = zalbetoRemoteConfiguration.maxWifiScanDelays();
                                                                                    if (maxWifiScanDelays != null ? maxWifiScanDelays.equals(theirMaxWifiScanDelays) : theirMaxWifiScanDelays == null) {
                                                                                        // Run last, so a subclass that narrows canEqual can
                                                                                        // still reject a record whose fields all match.
                                                                                        if (zalbetoRemoteConfiguration.canEqual(this)) {
                                                                                            return true;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any field differs or canEqual refuses.
                return false;
            }
            // Reached when obj is null or not a ZalbetoRemoteConfiguration.
            return false;
        }
        return true;
    }

    /**
     * Parameters are positional and must arrive in constructor order.
     */
    public ZalbetoRemoteConfiguration(Option<String> serverKeyStore, Option<String> serverKeyStorePassword, Option<Object> apiConnectionTimeout, Option<Object> mobileNetworkCommunicationDelay, Option<Object> wifiSendLimit, Option<Object> singletonDataSendInterval, Option<Object> sdkActivityTimeout, Option<UUID> overrideGoogleAdId, Option<Object> wifiScanResultsGroupInterval, Option<Object> periodicTaskMinDelay, Option<Object> sendSingletonData, Option<Object> oldDataAge, Option<Object> uploadDelay, Option<Object> gatewaysScanLimit, Option<Object> gatewaysSendLimit, Option<List<String>> supportedCountries, Option<Object> delayWifiScanWhenSimilarityReachesPercent, Option<Object> maxWifiScanDelays) {
        // Stores each argument as given, with no null or range checks. The fields are final, so
        // they never change after this constructor returns.
        this.serverKeyStore = serverKeyStore;
        this.serverKeyStorePassword = serverKeyStorePassword;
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
        Product$class.$init$(this);
    }
}
