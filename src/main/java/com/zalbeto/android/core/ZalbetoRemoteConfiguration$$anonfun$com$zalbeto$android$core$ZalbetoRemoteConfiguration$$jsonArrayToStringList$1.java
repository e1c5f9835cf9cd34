package com.zalbeto.android.core;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The string at one index of a JSON array.
 */
public final class ZalbetoRemoteConfiguration$$anonfun$com$zalbeto$android$core$ZalbetoRemoteConfiguration$$jsonArrayToStringList$1 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final JSONArray jsonArray;

    public ZalbetoRemoteConfiguration$$anonfun$com$zalbeto$android$core$ZalbetoRemoteConfiguration$$jsonArrayToStringList$1(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public final Object apply(Object index) {
        try {
            return jsonArray.getString(BoxesRunTime.unboxToInt(index));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
