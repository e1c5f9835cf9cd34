package com.selnofen.core.network;

import com.selnofen.core.async.ResultCallback;

public interface ErrorListener<T> extends ResultCallback<T, VolleyErrorHolder> {
}
