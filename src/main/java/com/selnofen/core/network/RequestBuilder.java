/*
 * Declares a fluent builder that sets the retry policy, tag, caching and error listener on a
 * request, then produces the finished request of type R.
 */
package com.selnofen.core.network;

import com.selnofen.core.async.FinishListener;

public interface RequestBuilder<T, R> {
    public RequestBuilder<?, ?> setRetryPolicyProvider(RetryPolicyProvider retryPolicyProvider);

    public RequestBuilder<?, ?> setTag(Object tag);

    public RequestBuilder<?, ?> setShouldCache(boolean shouldCache);

    public void setErrorListener(FinishListener<Exception> errorListener);

    public R build();
}
