package com.selnofen.core.async;

/**
 * Told when a request has finished with an error.
 */
public interface FinishListener<E> {
    void onFinished(E error);
}
