package com.selnofen.core.async;

/**
 * Gets either the result of a task or its error.
 */
public interface ResultCallback<T, E> {
    void onFinished(T result);

    void onError(E error);
}
