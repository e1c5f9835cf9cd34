/*
 * Immutable value that pairs an optional advertising ID with an optional limit-tracking flag,
 * which GoogleAd fills with a boxed Boolean. Equality, hashing and toString depend only on these
 * two fields, in the order googleAdID then limitTracking. The static methods forward to
 * AdsInfo$.MODULE$ so callers can build or take apart values without an instance.
 */
package com.zalbeto.android.ads;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

public class AdsInfo implements Product, Serializable {
    private final Option<String> googleAdID;
    private final Option<Object> limitTracking;

    public AdsInfo(Option<String> googleAdID, Option<Object> limitTracking) {
        this.googleAdID = googleAdID;
        this.limitTracking = limitTracking;
        Product$class.$init$(this);
    }

    public static AdsInfo apply(Option<String> googleAdID, Option<Object> limitTracking) {
        return AdsInfo$.MODULE$.apply(googleAdID, limitTracking);
    }

    /**
     * Both curried and tupled come from AdsInfo$ as a two-argument function, so
     * curried().apply(id).apply(flag) builds the same AdsInfo as apply(id, flag).
     */
    public static Function1<Option<String>, Function1<Option<Object>, AdsInfo>> curried() {
        return AdsInfo$.MODULE$.curried();
    }

    public static Function1<Tuple2<Option<String>, Option<Object>>, AdsInfo> tupled() {
        return AdsInfo$.MODULE$.tupled();
    }

    public static Option<Tuple2<Option<String>, Option<Object>>> unapply(AdsInfo info) {
        return AdsInfo$.MODULE$.unapply(info);
    }

    public AdsInfo copy(Option<String> googleAdID, Option<Object> limitTracking) {
        return new AdsInfo(googleAdID, limitTracking);
    }

    /**
     * Both copy$default methods return the current field values, so a copy that changes one field
     * keeps the other unchanged.
     */
    public Option<String> copy$default$1() {
        return googleAdID();
    }

    public Option<Object> copy$default$2() {
        return limitTracking();
    }

    public Option<String> googleAdID() {
        return googleAdID;
    }

    public Option<Object> limitTracking() {
        return limitTracking;
    }

    @Override
    public int productArity() {
        return 2;
    }

    /**
     * Index 0 returns googleAdID and index 1 returns limitTracking. Any other index, such as 2,
     * throws IndexOutOfBoundsException with the message "2". Case 0 is last, so it ends the switch
     * without a break.
     */
    @Override
    public Object productElement(int index) {
        Object element;
        Object value;
        switch (index) {
            default: {
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            }
            case 1: {
                value = this.limitTracking();
                break;
            }
            case 0: {
                value = this.googleAdID();
            }
        }
        element = value;
        return element;
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "AdsInfo";
    }

    @Override
    public String toString() {
        // Builds the text from productPrefix and the two elements in index order.
        return ScalaRunTime$.MODULE$._toString(this);
    }

    @Override
    public int hashCode() {
        // Computed from the product elements, so two AdsInfo values that are equal by equals
        // always get the same hash.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    @Override
    public boolean canEqual(Object that) {
        return that instanceof AdsInfo;
    }

    @Override
    public boolean equals(Object that) {
        boolean notEqual = false;
        if (this != that) {
            AdsInfo adsInfo;
            boolean matches;
            checkFields:
            {
                checkType:
                {
                    matches = that instanceof AdsInfo;
                    if (matches) break checkType;
                    return notEqual;
                }
                adsInfo = (AdsInfo) that;
                Option<String> ownAdID = this.googleAdID();
                Option<String> otherAdID = adsInfo.googleAdID();
                boolean sameAdID = ownAdID == null ? otherAdID == null : ownAdID.equals(otherAdID);
                if (sameAdID) {
                    Option<Object> ownLimitTracking = this.limitTracking();
                    Option<Object> otherLimitTracking = adsInfo.limitTracking();
                    boolean sameLimitTracking = ownLimitTracking == null ? otherLimitTracking == null : ownLimitTracking.equals(otherLimitTracking);
                    if (sameLimitTracking && adsInfo.canEqual(this)) {
                        matches = true;
                        break checkFields;
                    }
                }
                matches = false;
            }
            if (!matches) return notEqual;
        }
        return true;
    }
}
