package com.zalbeto.android.core;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.BoxesRunTime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads wifiSendLimit from the remote configuration JSON; throws when the key is absent or malformed.
 */
public final class ZalbetoRemoteConfiguration$$anonfun$apply$3 extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final JSONObject json;

    public ZalbetoRemoteConfiguration$$anonfun$apply$3(JSONObject json) {
        this.json = json;
    }

    @Override
    public final Object apply() {
        try {
            return BoxesRunTime.boxToInteger(json.getInt("wifiSendLimit"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
