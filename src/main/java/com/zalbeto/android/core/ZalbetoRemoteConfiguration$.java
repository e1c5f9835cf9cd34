/*
 * Builds ZalbetoRemoteConfiguration records and takes them apart, through one shared instance held
 * in MODULE$. The JSON path hands the object to eighteen small reader functions, one per setting.
 * Each reader reads a single key, boxes the value and rethrows a JSONException as
 * IllegalArgumentException. Try turns any failure into None, so the record holds Some for a
 * readable key and None otherwise. Supported countries go through a helper that maps array indices
 * to strings. The other entry points build from explicit Options, give None for every omitted
 * argument, and split a record back into an eighteen-element tuple.
 */
package com.zalbeto.android.core;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple18;
import cluifyshaded.scala.collection.TraversableLike;
import cluifyshaded.scala.collection.TraversableOnce;
import cluifyshaded.scala.collection.immutable.IndexedSeq$;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.RichInt$;
import cluifyshaded.scala.util.Try$;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance, created during class initialisation, serves every call. The class holds no field
 * besides MODULE$, and each method works only on its arguments.
 */
public final class ZalbetoRemoteConfiguration$ implements Serializable {
    /**
     * Null only until the static block below has run; readResolve and ReadSupportedCountries both
     * reach the shared instance through it.
     */
    public static ZalbetoRemoteConfiguration$ MODULE$ = null;

    static {
        // The result is discarded here because the constructor itself stores the instance in
        // MODULE$.
        new ZalbetoRemoteConfiguration$();
    }

    private ZalbetoRemoteConfiguration$() {
        // Stores the one instance; there are no other fields, so nothing is left unset when
        // MODULE$ becomes visible.
        MODULE$ = this;
    }

    /**
     * Fallbacks for the settings that have no manifest entry: the upload delay in seconds (15
     * minutes, as Delays.uploadDelay), and how many gateways one scan keeps and one upload sends.
     */
    public int DefaultUploadDelay() {
        return 900;
    }

    /**
     * No method in this file reads these three fallbacks. apply(JSONObject) leaves an absent or
     * unreadable key as None and never substitutes one of them.
     */
    public int DefaultGatewaysScanLimit() {
        return 50;
    }

    public int DefaultGatewaySendLimit() {
        return 3000;
    }

    /**
     * Each default here returns the shared None, so a constructor argument that is left out means
     * the setting was not given. The suffix number is the constructor position: 1 is
     * serverKeyStore, 8 is the UUID overrideGoogleAdId, and 16 is the string list
     * supportedCountries. The double cast only changes the static type of None, which holds no
     * element, so it cannot fail at run time.
     */
    public Option<String> $lessinit$greater$default$1() {
        return (Option<String>) (Option) None$.MODULE$;
    }

    /**
     * Position 10 is periodicTaskMinDelay. The methods appear in text order of their names, so 10
     * to 18 come before 2.
     */
    public Option<Object> $lessinit$greater$default$10() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$11() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$12() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$13() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$14() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$15() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Position 16, supportedCountries, is the only list-typed default. None here differs from Some
     * of an empty list, which apply(JSONObject) yields for an empty array.
     */
    public Option<List<String>> $lessinit$greater$default$16() {
        return (Option<List<String>>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$17() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$18() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Position 2 is serverKeyStorePassword, which the JSON path reads as a plain string.
     */
    public Option<String> $lessinit$greater$default$2() {
        return (Option<String>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$3() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$4() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$5() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$6() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$7() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Position 8, overrideGoogleAdId, carries a UUID rather than a boxed value.
     */
    public Option<UUID> $lessinit$greater$default$8() {
        return (Option<UUID>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$9() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Passes every argument straight to the constructor with no checks, so out-of-range numbers,
     * and even null in place of None, are stored as given. Order is positional: swapping two
     * Option<Object> arguments compiles and quietly moves a value to the wrong setting.
     */
    public ZalbetoRemoteConfiguration apply(Option<String> serverKeyStore, Option<String> serverKeyStorePassword, Option<Object> apiConnectionTimeout, Option<Object> mobileNetworkCommunicationDelay, Option<Object> wifiSendLimit, Option<Object> singletonDataSendInterval, Option<Object> sdkActivityTimeout, Option<UUID> overrideGoogleAdId, Option<Object> wifiScanResultsGroupInterval, Option<Object> periodicTaskMinDelay, Option<Object> sendSingletonData, Option<Object> oldDataAge, Option<Object> uploadDelay, Option<Object> gatewaysScanLimit, Option<Object> gatewaysSendLimit, Option<List<String>> supportedCountries, Option<Object> delayWifiScanWhenSimilarityReachesPercent, Option<Object> maxWifiScanDelays) {
        return new ZalbetoRemoteConfiguration(serverKeyStore, serverKeyStorePassword, apiConnectionTimeout, mobileNetworkCommunicationDelay, wifiSendLimit, singletonDataSendInterval, sdkActivityTimeout, overrideGoogleAdId, wifiScanResultsGroupInterval, periodicTaskMinDelay, sendSingletonData, oldDataAge, uploadDelay, gatewaysScanLimit, gatewaysSendLimit, supportedCountries, delayWifiScanWhenSimilarityReachesPercent, maxWifiScanDelays);
    }

    /**
     * These mirror the constructor defaults one for one and all return None. A call that takes
     * every default yields a record in which each accessor returns None, and any two such records
     * compare equal.
     */
    public Option<String> apply$default$1() {
        return (Option<String>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$10() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$11() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$12() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$13() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$14() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$15() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Position 16 again, the string list of supported countries.
     */
    public Option<List<String>> apply$default$16() {
        return (Option<List<String>>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$17() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$18() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<String> apply$default$2() {
        return (Option<String>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$3() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$4() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$5() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$6() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$7() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Position 8, the UUID setting.
     */
    public Option<UUID> apply$default$8() {
        return (Option<UUID>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$9() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Each field is read inside its own Try, and a failure becomes None, so one bad key cannot
     * affect the others. Each reader is named after the field it fills, and a reorder here must
     * keep each reader in its matching constructor position.
     */
    public ZalbetoRemoteConfiguration apply(JSONObject jsonObject) {
        // Example: for {"uploadDelay": 600, "gatewaysScanLimit": "x"} the record gets Some(600)
        // for uploadDelay and None for gatewaysScanLimit, because getInt cannot convert "x"; the
        // sixteen absent keys are also None. A null jsonObject makes every reader throw
        // NullPointerException inside its Try, giving a record with all eighteen fields None
        // instead of an exception. Try runs each reader at once, so later changes to the
        // JSONObject do not reach the record.
        return new ZalbetoRemoteConfiguration(Try$.MODULE$.apply(new ReadServerKeyStore(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadServerKeyStorePassword(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadApiConnectionTimeout(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadMobileNetworkCommunicationDelay(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadWifiSendLimit(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadSingletonDataSendInterval(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadSdkActivityTimeout(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadOverrideGoogleAdId(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadWifiScanResultsGroupInterval(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadPeriodicTaskMinDelay(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadSendSingletonData(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadOldDataAge(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadUploadDelay(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadGatewaysScanLimit(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadGatewaysSendLimit(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadSupportedCountries(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadDelayWifiScanWhenSimilarityReachesPercent(jsonObject)).toOption(), Try$.MODULE$.apply(new ReadMaxWifiScanDelays(jsonObject)).toOption());
    }

    /**
     * Builds the range 0 until the array length, maps each index through StringAtIndex into an
     * IndexedSeq, and converts that to a List in index order; for a length of 3 it reads indices
     * 0, 1 and 2. An empty array gives an empty list. If any element fails, the exception leaves
     * this method with no partial list, and the reader that called it turns that into None for the
     * whole field.
     */
    public List<String> com$zalbeto$android$core$ZalbetoRemoteConfiguration$$jsonArrayToStringList(JSONArray jsonArray) {
        return ((TraversableOnce) ((TraversableLike) RichInt$.MODULE$.until$extension0(Predef$.MODULE$.intWrapper(0), jsonArray.length())).map(new StringAtIndex(jsonArray), IndexedSeq$.MODULE$.canBuildFrom())).toList();
    }

    /**
     * Returns None for a null record. Otherwise it returns Some of a tuple whose element k+1 is
     * the setting at constructor position k+1, matching productElement(k).
     */
    public Option<Tuple18<Option<String>, Option<String>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<UUID>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<List<String>>, Option<Object>, Option<Object>>> unapply(ZalbetoRemoteConfiguration configuration) {
        Option result;
        if (configuration == null) {
            result = None$.MODULE$;
        } else {
            result = new Some(new Tuple18(configuration.serverKeyStore(), configuration.serverKeyStorePassword(), configuration.apiConnectionTimeout(), configuration.mobileNetworkCommunicationDelay(), configuration.wifiSendLimit(), configuration.singletonDataSendInterval(), configuration.sdkActivityTimeout(), configuration.overrideGoogleAdId(), configuration.wifiScanResultsGroupInterval(), configuration.periodicTaskMinDelay(), configuration.sendSingletonData(), configuration.oldDataAge(), configuration.uploadDelay(), configuration.gatewaysScanLimit(), configuration.gatewaysSendLimit(), configuration.supportedCountries(), configuration.delayWifiScanWhenSimilarityReachesPercent(), configuration.maxWifiScanDelays()));
        }
        return result;
    }

    /**
     * Deserialization would otherwise create a second instance; returning MODULE$ keeps one shared
     * object.
     */
    private Object readResolve() {
        return MODULE$;
    }

    /**
     * Reads apiConnectionTimeout from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadApiConnectionTimeout extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        /**
         * Held by reference and read once, when Try calls apply during apply(JSONObject).
         */
        private final JSONObject json;

        public ReadApiConnectionTimeout(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // Boxed as Integer because a Function0 returns Object. The record keeps that box,
                // so code reading apiConnectionTimeout unboxes it as an int.
                return BoxesRunTime.boxToInteger(json.getInt("apiConnectionTimeout"));
            } catch (JSONException e) {
                // Keeps the JSONException as the cause; Try catches the rethrown exception and
                // records None.
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads mobileNetworkCommunicationDelay from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadMobileNetworkCommunicationDelay extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadMobileNetworkCommunicationDelay(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // A missing key and a value that is not a number both end here the same way, so
                // None does not tell which of the two occurred.
                return BoxesRunTime.boxToInteger(json.getInt("mobileNetworkCommunicationDelay"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads wifiSendLimit from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadWifiSendLimit extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadWifiSendLimit(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // No range check: zero or a negative limit is stored exactly as read.
                return BoxesRunTime.boxToInteger(json.getInt("wifiSendLimit"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads singletonDataSendInterval from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadSingletonDataSendInterval extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadSingletonDataSendInterval(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // Stored as an Integer box, unlike sdkActivityTimeout, which is the one reader
                // that boxes a Long.
                return BoxesRunTime.boxToInteger(json.getInt("singletonDataSendInterval"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads sdkActivityTimeout from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadSdkActivityTimeout extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadSdkActivityTimeout(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // The only numeric setting read with getLong and boxed as Long; casting its value
                // to Integer would throw ClassCastException.
                return BoxesRunTime.boxToLong(json.getLong("sdkActivityTimeout"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads wifiScanResultsGroupInterval from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadWifiScanResultsGroupInterval extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadWifiScanResultsGroupInterval(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // Stored boxed as Integer with no range check, so zero is kept as a value and not
                // treated as absent.
                return BoxesRunTime.boxToInteger(json.getInt("wifiScanResultsGroupInterval"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads periodicTaskMinDelay from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadPeriodicTaskMinDelay extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadPeriodicTaskMinDelay(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // Kept as read, like the other delays here; a negative number is not rejected.
                return BoxesRunTime.boxToInteger(json.getInt("periodicTaskMinDelay"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads sendSingletonData from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadSendSingletonData extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadSendSingletonData(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // Read with getBoolean and boxed as Boolean, the only flag among the eighteen
                // settings.
                return BoxesRunTime.boxToBoolean(json.getBoolean("sendSingletonData"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads oldDataAge from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadOldDataAge extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadOldDataAge(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // A failure here yields None for oldDataAge alone; the other seventeen readers are
                // unaffected.
                return BoxesRunTime.boxToInteger(json.getInt("oldDataAge"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads uploadDelay from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadUploadDelay extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadUploadDelay(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // Only this reader fills uploadDelay. When it fails, the record holds None, and
                // DefaultUploadDelay is not applied anywhere in this file.
                return BoxesRunTime.boxToInteger(json.getInt("uploadDelay"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads gatewaysScanLimit from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadGatewaysScanLimit extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadGatewaysScanLimit(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // A stored 0 is Some(0), not None, so code reading the record cannot treat zero as
                // the fallback case.
                return BoxesRunTime.boxToInteger(json.getInt("gatewaysScanLimit"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads gatewaysSendLimit from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadGatewaysSendLimit extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadGatewaysSendLimit(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // Boxed as Integer and kept as read, without being compared to
                // DefaultGatewaySendLimit.
                return BoxesRunTime.boxToInteger(json.getInt("gatewaysSendLimit"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads delayWifiScanWhenSimilarityReachesPercent from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadDelayWifiScanWhenSimilarityReachesPercent extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadDelayWifiScanWhenSimilarityReachesPercent(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // getDouble, then a narrowing cast to float. 75.5 survives exactly, while 0.1
                // becomes the nearest float, so comparisons against double literals can differ.
                return BoxesRunTime.boxToFloat((float) json.getDouble("delayWifiScanWhenSimilarityReachesPercent"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads maxWifiScanDelays from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadMaxWifiScanDelays extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadMaxWifiScanDelays(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // Boxed as Integer; a negative count is not rejected.
                return BoxesRunTime.boxToInteger(json.getInt("maxWifiScanDelays"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads serverKeyStore from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadServerKeyStore extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadServerKeyStore(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // The string is returned as is; the return type is already Object, so no boxing is
                // needed.
                return json.getString("serverKeyStore");
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads serverKeyStorePassword from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadServerKeyStorePassword extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadServerKeyStorePassword(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // The two keystore settings are read independently, so one can be Some while the
                // other is None.
                return json.getString("serverKeyStorePassword");
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads overrideGoogleAdId from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadOverrideGoogleAdId extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadOverrideGoogleAdId(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // UUID.fromString throws IllegalArgumentException itself for text not in UUID
                // form. That exception passes this catch untouched, but Try still records None.
                return UUID.fromString(json.getString("overrideGoogleAdId"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Reads supportedCountries from the remote configuration JSON; throws when the key is absent or malformed.
     */
    private static final class ReadSupportedCountries extends AbstractFunction0 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final JSONObject json;

        public ReadSupportedCountries(JSONObject json) {
            this.json = json;
        }

        @Override
        public final Object apply() {
            try {
                // A missing key or a non-array value fails in getJSONArray and is wrapped here. A
                // failing element throws IllegalArgumentException from StringAtIndex, which this
                // catch does not intercept, and Try turns either case into None.
                return ZalbetoRemoteConfiguration$.MODULE$.com$zalbeto$android$core$ZalbetoRemoteConfiguration$$jsonArrayToStringList(json.getJSONArray("supportedCountries"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * The string at one index of a JSON array.
     */
    private static final class StringAtIndex extends AbstractFunction1 implements Serializable {
        public static final long serialVersionUID = 0L;
        /**
         * The array being read; the helper creates one instance for each list it builds.
         */
        private final JSONArray jsonArray;

        public StringAtIndex(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        @Override
        public final Object apply(Object index) {
            try {
                // The index arrives boxed from the range, so it is unboxed before the lookup; it
                // always lies between 0 and the length minus 1.
                return jsonArray.getString(BoxesRunTime.unboxToInt(index));
            } catch (JSONException e) {
                // Wrapped so the failure propagates out of the map and through
                // ReadSupportedCountries, whose catch handles only JSONException.
                throw new IllegalArgumentException(e);
            }
        }
    }
}
