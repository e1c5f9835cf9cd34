package com.selnofen.core.network;

import com.selnofen.core.async.FinishListener;

public interface RequestBuilder<T, R> {
    public RequestBuilder<?, ?> setRequestProvider(RequestProvider requestProvider);

    public RequestBuilder<?, ?> setTag(Object track);

    public RequestBuilder<?, ?> setShouldCache(boolean shouldCache);

    public void setErrorListener(FinishListener<Exception> errorListener);

    public R build();
}
