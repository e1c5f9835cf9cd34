/*
 * Companion singleton that builds SendResponse values from a flag or from an OkHttp response, and
 * extracts the flag again. unapply gives None for null.
 */
package com.zalbeto.android.model;

import cluifyshaded.okhttp3.Response;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class SendResponse$ implements Serializable {
    public static SendResponse$ MODULE$;

    static {
        new SendResponse$();
    }

    private SendResponse$() {
        MODULE$ = this;
    }

    private Object readResolve() {
        return MODULE$;
    }

    public SendResponse apply(boolean isProcessed) {
        return new SendResponse(isProcessed);
    }

    public SendResponse fromOkHttp(Response response) {
        // isSuccessful covers codes 200 to 299, and 400 is counted as processed too. So 204 and
        // 400 give true, while 404 and 500 give false.
        return new SendResponse(response.code() == 400 || response.isSuccessful());
    }

    public Option<Object> unapply(SendResponse response) {
        return response == null ? (Option)None$.MODULE$ :
                new Some(BoxesRunTime.boxToBoolean(response.isProcessed()));
    }
}
