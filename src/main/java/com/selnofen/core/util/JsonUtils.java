package com.selnofen.core.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Each entry becomes a member under its key's text; nested maps, lists and arrays become JSON
     * objects and arrays.
     */
    public static JSONObject toJson(Map<?, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            json.put(String.valueOf(entry.getKey()), JSONObject.wrap(entry.getValue()));
        }
        return json;
    }
}
