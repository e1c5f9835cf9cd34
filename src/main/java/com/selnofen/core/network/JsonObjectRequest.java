package com.selnofen.core.network;

import com.selnofen.core.volley.Request;

import org.json.JSONObject;

public class JsonObjectRequest extends RequestWrapper<JSONObject> {
    /**
     * Requests are built with method POST, passed straight through to VolleyJsonObjectRequest.
     */
    public JsonObjectRequest(String url, String body, ResponseListener<JSONObject> listener, boolean ignoreResponse) {
        super(new VolleyJsonObjectRequest(Request.Method.POST, url, body, listener, ignoreResponse));
    }
}
