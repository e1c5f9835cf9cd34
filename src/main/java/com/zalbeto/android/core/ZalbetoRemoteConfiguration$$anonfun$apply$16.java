package com.zalbeto.android.core;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads serverKeyStorePassword from the remote configuration JSON; throws when the key is absent or malformed.
 */
public final class ZalbetoRemoteConfiguration$$anonfun$apply$16 extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final JSONObject json;

    public ZalbetoRemoteConfiguration$$anonfun$apply$16(JSONObject json) {
        this.json = json;
    }

    @Override
    public final Object apply() {
        try {
            return json.getString("serverKeyStorePassword");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
