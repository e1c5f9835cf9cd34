package com.selnofen.core.network;

import com.selnofen.core.async.IErrorListener;

public interface RequestBuilder<T, R> {
    public RequestBuilder<?, ?> setRequestProvider(RequestProvider requestProvider);

    public RequestBuilder<?, ?> setTag(Object track);

    public RequestBuilder<?, ?> setShouldCache(boolean shouldCache);

    public void setErrorListener(IErrorListener<Exception> errorListener);

    public R build();
}
