package com.selnofen.core.network;

public interface RequestProvider<T extends com.selnofen.core.volley.RetryPolicy> {
    public T getRequest();
}
