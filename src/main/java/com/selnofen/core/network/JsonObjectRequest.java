package com.selnofen.core.network;

import org.json.JSONObject;

public class JsonObjectRequest extends RequestWrapper<JSONObject> {
    /**
     * Requests are built with method code 1, passed straight through to JsonObjectRequest2.
     */
    public JsonObjectRequest(String srcCode, String url, ErrorListener<JSONObject> listener, boolean isCookieBaseAllowed) {
        super(new JsonObjectRequest2(1, srcCode, url, listener, isCookieBaseAllowed));
    }
}
