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
import cluifyshaded.scala.runtime.RichInt$;
import cluifyshaded.scala.util.Try$;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton companion holding factories, defaults and unapply; MODULE$ is the only instance.
 */
public final class ZalbetoRemoteConfiguration$ implements Serializable {
    public static ZalbetoRemoteConfiguration$ MODULE$ = null;

    static {
        // The constructor assigns MODULE$ itself, so the singleton exists as soon as the class is
        // loaded.
        new ZalbetoRemoteConfiguration$();
    }

    private ZalbetoRemoteConfiguration$() {
        MODULE$ = this;
    }

    /**
     * Fallbacks for the settings that have no manifest entry: the upload delay in seconds (15
     * minutes, as Delays.uploadDelay), and how many gateways one scan keeps and one upload sends.
     */
    public int DefaultUploadDelay() {
        return 900;
    }

    public int DefaultGatewaysScanLimit() {
        return 50;
    }

    public int DefaultGatewaySendLimit() {
        return 3000;
    }

    /**
     * Every constructor default is None, meaning "setting not supplied".
     */
    public Option<String> $lessinit$greater$default$1() {
        return (Option<String>) (Option) None$.MODULE$;
    }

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

    public Option<List<String>> $lessinit$greater$default$16() {
        return (Option<List<String>>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$17() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$18() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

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

    public Option<UUID> $lessinit$greater$default$8() {
        return (Option<UUID>) (Option) None$.MODULE$;
    }

    public Option<Object> $lessinit$greater$default$9() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public ZalbetoRemoteConfiguration apply(Option<String> serverKeyStore, Option<String> serverKeyStorePassword, Option<Object> apiConnectionTimeout, Option<Object> mobileNetworkCommunicationDelay, Option<Object> wifiSendLimit, Option<Object> singletonDataSendInterval, Option<Object> sdkActivityTimeout, Option<UUID> overrideGoogleAdId, Option<Object> wifiScanResultsGroupInterval, Option<Object> periodicTaskMinDelay, Option<Object> sendSingletonData, Option<Object> oldDataAge, Option<Object> uploadDelay, Option<Object> gatewaysScanLimit, Option<Object> gatewaysSendLimit, Option<List<String>> supportedCountries, Option<Object> delayWifiScanWhenSimilarityReachesPercent, Option<Object> maxWifiScanDelays) {
        return new ZalbetoRemoteConfiguration(serverKeyStore, serverKeyStorePassword, apiConnectionTimeout, mobileNetworkCommunicationDelay, wifiSendLimit, singletonDataSendInterval, sdkActivityTimeout, overrideGoogleAdId, wifiScanResultsGroupInterval, periodicTaskMinDelay, sendSingletonData, oldDataAge, uploadDelay, gatewaysScanLimit, gatewaysSendLimit, supportedCountries, delayWifiScanWhenSimilarityReachesPercent, maxWifiScanDelays);
    }

    /**
     * The apply defaults mirror the constructor defaults exactly; keep both sets in step when
     * changing either.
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

    public Option<UUID> apply$default$8() {
        return (Option<UUID>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$9() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Each field is read inside its own Try, and a failure becomes None, so one bad key cannot
     * affect the others. The anonymous reader classes are numbered in a different order from the
     * fields: apply$15, apply$16 and apply$17 fill fields 1, 2 and 8, and apply$18 fills field 16.
     * A reorder here must keep each reader in its matching constructor position.
     */
    public ZalbetoRemoteConfiguration apply(JSONObject jsonObject) {
        return new ZalbetoRemoteConfiguration(Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$15(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$16(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$1(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$2(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$3(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$4(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$5(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$17(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$6(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$7(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$8(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$9(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$10(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$11(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$12(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$18(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$13(jsonObject)).toOption(), Try$.MODULE$.apply(new ZalbetoRemoteConfiguration$$anonfun$apply$14(jsonObject)).toOption());
    }

    /**
     * Maps indices 0 until length to elements, so an empty array gives an empty list and element
     * order is kept.
     */
    public List<String> com$zalbeto$android$core$ZalbetoRemoteConfiguration$$jsonArrayToStringList(JSONArray jsonArray) {
        return ((TraversableOnce) ((TraversableLike) RichInt$.MODULE$.until$extension0(Predef$.MODULE$.intWrapper(0), jsonArray.length())).map(new ZalbetoRemoteConfiguration$$anonfun$com$zalbeto$android$core$ZalbetoRemoteConfiguration$$jsonArrayToStringList$1(jsonArray), IndexedSeq$.MODULE$.canBuildFrom())).toList();
    }

    public Option<Tuple18<Option<String>, Option<String>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<UUID>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<Object>, Option<List<String>>, Option<Object>, Option<Object>>> unapply(ZalbetoRemoteConfiguration configuration) {
        Option result;
        // A null argument yields None rather than throwing.
        if (configuration == null) {
            result = None$.MODULE$;
        } else {
            result = new Some(new Tuple18(configuration.serverKeyStore(), configuration.serverKeyStorePassword(), configuration.apiConnectionTimeout(), configuration.mobileNetworkCommunicationDelay(), configuration.wifiSendLimit(), configuration.singletonDataSendInterval(), configuration.sdkActivityTimeout(), configuration.overrideGoogleAdId(), configuration.wifiScanResultsGroupInterval(), configuration.periodicTaskMinDelay(), configuration.sendSingletonData(), configuration.oldDataAge(), configuration.uploadDelay(), configuration.gatewaysScanLimit(), configuration.gatewaysSendLimit(), configuration.supportedCountries(), configuration.delayWifiScanWhenSimilarityReachesPercent(), configuration.maxWifiScanDelays()));
        }
        return result;
    }

    /**
     * Returns the existing singleton on deserialization so that MODULE$ stays the only instance.
     */
    private Object readResolve() {
        return MODULE$;
    }
}
