/*
 * Gives the retry policy a request uses, typed to a RetryPolicy subclass.
 */
package com.selnofen.core.network;

public interface RetryPolicyProvider<T extends com.selnofen.core.volley.RetryPolicy> {
    public T getRetryPolicy();
}
