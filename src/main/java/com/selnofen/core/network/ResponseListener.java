/*
 * ResultCallback for requests whose errors arrive as VolleyErrorHolder.
 */
package com.selnofen.core.network;

import com.selnofen.core.async.ResultCallback;

public interface ResponseListener<T> extends ResultCallback<T, VolleyErrorHolder> {
}
