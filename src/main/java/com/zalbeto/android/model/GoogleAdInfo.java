/*
 * Immutable pair of an advertising id and a limit-tracking flag, with value equality, a product
 * view and a two-key JSON form. Static methods forward to the singleton GoogleAdInfo$.MODULE$,
 * including curried and tupled constructors.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleAdInfo implements Product, Serializable, JsonConvertible {
    private final String adId;
    private final boolean limitTracking;

    public GoogleAdInfo(String adId, boolean limitTracking) {
        this.adId = adId;
        this.limitTracking = limitTracking;
        JsonConvertibleImpl.$init$(this);
        Product$class.$init$(this);
    }

    public static GoogleAdInfo apply(String adId, boolean limitTracking) {
        return GoogleAdInfo$.MODULE$.apply(adId, limitTracking);
    }

    /**
     * Example: curried().apply("id").apply(true) builds GoogleAdInfo(id,true); the inner function
     * takes the flag boxed as an Object.
     */
    public static Function1<String, Function1<Object, GoogleAdInfo>> curried() {
        return GoogleAdInfo$.MODULE$.curried();
    }

    /**
     * Takes a Tuple2 of the id and the boxed flag, the same shape unapply returns, so tupled
     * applied to unapply(x).get() rebuilds a value equal to x.
     */
    public static Function1<Tuple2<String, Object>, GoogleAdInfo> tupled() {
        return GoogleAdInfo$.MODULE$.tupled();
    }

    public static Option<Tuple2<String, Object>> unapply(GoogleAdInfo info) {
        return GoogleAdInfo$.MODULE$.unapply(info);
    }

    public String adId() {
        return this.adId;
    }

    public boolean canEqual(Object other) {
        return other instanceof GoogleAdInfo;
    }

    public GoogleAdInfo copy(String adId, boolean limitTracking) {
        return new GoogleAdInfo(adId, limitTracking);
    }

    /**
     * The copy defaults return the current values, so a copy that changes only the flag keeps the
     * id.
     */
    public String copy$default$1() {
        return this.adId();
    }

    public boolean copy$default$2() {
        return this.limitTracking();
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // The same reference is equal. Otherwise the ids are compared null-safely, then the flag,
        // then canEqual on the other object, and any miss falls through to false.
        if (this != other) {
            matched: {
                if (other instanceof GoogleAdInfo) {
                    mismatch: {
                        GoogleAdInfo that = (GoogleAdInfo)other;
                        String thisAdId = this.adId();
                        String thatAdId = that.adId();
                        if (thisAdId == null) {
                            if (thatAdId != null) {
                                break mismatch;
                            }
                        } else if (!thisAdId.equals(thatAdId)) {
                            break mismatch;
                        }

                        if (this.limitTracking() == that.limitTracking() && that.canEqual(this)) {
                            break matched;
                        }
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // Mixes the id's hash with a fixed code for each flag value and finalizes with arity 2. It
        // covers exactly the fields that equals compares.
        return Statics.finalizeHash(Statics.
                mix(Statics.mix(-889275714, Statics.anyHash(this.adId())), this.limitTracking() ? 1231 : 1237), 2);
    }

    public boolean limitTracking() {
        return this.limitTracking;
    }

    @Override
    public int productArity() {
        return 2;
    }

    @Override
    public Object productElement(int index) {
        // Index 0 is the id and 1 is the boxed flag. Any other index throws with the index as its
        // message.
        Object element;
        switch(index) {
            case 0:
                element = this.adId();
                break;
            case 1:
                element = BoxesRunTime.boxToBoolean(this.limitTracking());
                break;
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }

        return element;
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "GoogleAdInfo";
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        // put declares the checked JSONException, so the block catches any throwable and rethrows
        // it unchanged. Unlike isConnected in GatewayEventData, limitTracking is written even when
        // false.
        try {
            json.put("adId", this.adId());
            json.put("limitTracking", this.limitTracking());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public JSONArray toJsonArray(Seq<JsonConvertible> items) {
        return JsonConvertibleImpl.toJsonArray(this, items);
    }

    @Override
    public JSONArray toJsonDistinctArray(Seq<JsonConvertible> items) {
        return JsonConvertibleImpl.toJsonDistinctArray(this, items);
    }

    @Override
    public String toString() {
        // Renders as GoogleAdInfo(id,false) style text.
        return ScalaRunTime$.MODULE$._toString(this);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
