/*
 * Immutable holder of one flag saying whether a send was processed. It has value equality on that
 * flag, a one-element product view and static forwarders to SendResponse$.MODULE$.
 */
package com.zalbeto.android.model;

import cluifyshaded.okhttp3.Response;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

public final class SendResponse implements Product, Serializable {
    private final boolean isProcessed;

    public SendResponse(boolean isProcessed) {
        this.isProcessed = isProcessed;
        Product$class.$init$(this);
    }

    public static SendResponse apply(boolean isProcessed) {
        return SendResponse$.MODULE$.apply(isProcessed);
    }

    public static SendResponse fromOkHttp(Response response) {
        return SendResponse$.MODULE$.fromOkHttp(response);
    }

    public static Option<Object> unapply(SendResponse response) {
        return SendResponse$.MODULE$.unapply(response);
    }

    public boolean canEqual(Object other) {
        return other instanceof SendResponse;
    }

    public SendResponse copy(boolean isProcessed) {
        return new SendResponse(isProcessed);
    }

    /**
     * Supplies the current flag, so copy() with no argument yields an equal value.
     */
    public boolean copy$default$1() {
        return this.isProcessed();
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // The same reference returns true without reading the field. Otherwise a matching flag
        // sets result true and leaves the matched block, while a mismatch or another type falls to
        // false. It does not call canEqual; the class is final.
        if (this != other) {
            matched: {
                if (other instanceof SendResponse) {
                    mismatch: {
                        SendResponse that = (SendResponse)other;
                        if (this.isProcessed() != that.isProcessed()) {
                            break mismatch;
                        }

                        result = true;
                        break matched;
                    }
                }

                result = false;
            }

            if (!result) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the flag, so every instance has one of two hash values.
        return Statics.finalizeHash(Statics.mix(-889275714, this.isProcessed() ? 1231 : 1237), 1);
    }

    public boolean isProcessed() {
        return this.isProcessed;
    }

    @Override
    public int productArity() {
        return 1;
    }

    @Override
    public Object productElement(int index) {
        // Only index 0, the boxed flag, is valid; any other index throws with the index as its
        // message.
        Object element;
        switch(index) {
            case 0:
                element = BoxesRunTime.boxToBoolean(this.isProcessed());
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
        return "SendResponse";
    }

    @Override
    public String toString() {
        // Renders as SendResponse(true) or SendResponse(false).
        return ScalaRunTime$.MODULE$._toString(this);
    }
}
