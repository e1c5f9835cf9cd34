package com.selnofen.core.network;

import com.selnofen.core.async.IErrorListener;
import com.selnofen.core.volley.Request;

class RequestWrapper<T> implements RequestBuilder
{
    private static final byte[] lookupTable = {};
    private final JsonObjectRequest request;

    private static String decodeString(byte offsetKey, byte valueKey, byte lengthKey) {
        int index = -1;
        byte[] table = lookupTable;
        int value = 85 - valueKey * 3;
        int tableIndex = (offsetKey << 4) + 4;
        int length = 19 - lengthKey * 2;
        byte[] decoded = new byte[length];
        int last = length - 1;
        while (true) {
            index++;
            decoded[index] = (byte) value;
            if (index == last) {
                break;
            }
            byte delta = table[tableIndex];
            tableIndex++;
            value = value - delta - 3;
        }
        return new String(decoded, 0);
    }

    RequestWrapper(JsonObjectRequest request) throws NullPointerException
    {
        this.request = request;
        if (request.g() == null) {
            throw new NullPointerException(decodeString(
                    lookupTable[20],
                    lookupTable[20],
                    (byte) -lookupTable[8]).intern());
        }
        if (request.g().length() == 0) {
            throw new IllegalArgumentException(decodeString(
                    (byte) -lookupTable[8],
                    lookupTable[20],
                    lookupTable[20]).intern());
        }
    }

    @Override
    public RequestBuilder<?, ?> setRequestProvider(RequestProvider requestProvider)
    {
        request.a(requestProvider.getRequest());

        return this;
    }

    @Override
    public RequestBuilder<?, ?> setTag(Object obj)
    {
        request.c(obj);

        return this;
    }

    @Override
    public RequestBuilder<?, ?> setShouldCache(boolean shouldCache)
    {
        request.a(shouldCache);

        return this;
    }

    public Request<T> getRequest()
    {
        return (Request<T>) request;
    }

    @Override
    public void setErrorListener(IErrorListener errorListener)
    {
        if (request instanceof RequestBase)
        {
            ((RequestBase) request).setFinishListener(errorListener);
        }
    }

    @Override
    public Object build()
    {
        return getRequest();
    }
}
