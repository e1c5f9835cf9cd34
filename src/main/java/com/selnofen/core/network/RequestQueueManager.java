/*
 * Defines a request queue manager that is started with a Context, with an optional Boolean
 * completion callback, and stopped later. Callers hand it builders, optionally with a tag, instead
 * of finished requests.
 */
package com.selnofen.core.network;

import android.content.Context;

import com.selnofen.core.async.FinishCallback;
import com.selnofen.core.volley.Request;

public interface RequestQueueManager {
    public void start(Context context) throws NullPointerException;

    public void start(Context context, FinishCallback<Boolean> callback) throws NullPointerException;

    public void stop();

    public boolean isStarted();

    public <T, P extends Request<T>> void addToRequestQueue(RequestBuilder<T, P> builder,
                                                            String tag);

    public <T, P extends Request<T>> void addToRequestQueue(RequestBuilder<T, P> builder);
}
