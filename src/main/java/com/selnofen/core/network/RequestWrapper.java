/*
 * Adapts a BaseRequest into a RequestBuilder. The constructor checks the wrapped request's URL,
 * and each setter passes its value straight to that request and returns the wrapper for chaining.
 * build() returns the same request object, so settings made earlier are already on it.
 */
package com.selnofen.core.network;

import com.selnofen.core.async.FinishListener;
import com.selnofen.core.volley.Request;

class RequestWrapper<T> implements RequestBuilder
{
    private static final byte[] lookupTable = {};
    private final BaseRequest<T> request;

    /**
     * Builds a string of 19 - 2 * lengthKey bytes. The first byte is 85 - 3 * valueKey, and each
     * later byte is the previous one minus the next table entry minus 3, reading from index
     * offsetKey * 16 + 4; for example, lengthKey 0 gives 19 bytes.
     */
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

    /**
     * A null request fails inside getUrl() with NullPointerException. A null URL also throws
     * NullPointerException and an empty URL throws IllegalArgumentException, so any wrapper that
     * is created holds a non-empty URL.
     */
    RequestWrapper(BaseRequest<T> request) throws NullPointerException
    {
        this.request = request;
        if (request.getUrl() == null) {
            throw new NullPointerException(decodeString(
                    lookupTable[20],
                    lookupTable[20],
                    (byte) -lookupTable[8]).intern());
        }
        if (request.getUrl().length() == 0) {
            throw new IllegalArgumentException(decodeString(
                    (byte) -lookupTable[8],
                    lookupTable[20],
                    lookupTable[20]).intern());
        }
    }

    @Override
    public RequestBuilder<?, ?> setRetryPolicyProvider(RetryPolicyProvider retryPolicyProvider)
    {
        // The provider must be non-null, and its policy is read only once here, so later changes
        // to the provider do not reach this request.
        request.setRetryPolicy(retryPolicyProvider.getRetryPolicy());

        return this;
    }

    @Override
    public RequestBuilder<?, ?> setTag(Object tag)
    {
        request.setTag(tag);

        return this;
    }

    @Override
    public RequestBuilder<?, ?> setShouldCache(boolean shouldCache)
    {
        request.setShouldCache(shouldCache);

        return this;
    }

    public Request<T> getRequest()
    {
        return request;
    }

    @Override
    public void setErrorListener(FinishListener errorListener)
    {
        if (request instanceof BaseRequest)
        {
            request.setFinishListener(errorListener);
        }
    }

    @Override
    public Object build()
    {
        return getRequest();
    }
}
