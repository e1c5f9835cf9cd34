package com.selnofen.core.async;

/**
 * Called once when a task has finished, with its result.
 */
public interface FinishCallback<T> {
    void onFinished(T result);
}
