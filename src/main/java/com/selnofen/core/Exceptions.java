package com.selnofen.core;

import android.util.Log;

/**
 * Logs throwables that the core catches and goes on from, and holds the core's own exceptions.
 */
public final class Exceptions {

    public static final Exceptions instance = new Exceptions();

    private Exceptions() {
    }

    public void log(Throwable error) {
        ExceptionLogger.log(error);
    }

    public static final class ExceptionLogger {

        private ExceptionLogger() {
        }

        /** Logs and never throws, so callers can use it inside their catch blocks. */
        public static void log(Throwable error) {
            Log.w("selnofen", error);
        }
    }

    /** Unchecked, so constructors and getters can raise it without declaring it. */
    public static class SecurePreferencesException extends RuntimeException {

        public SecurePreferencesException(String message) {
            super(message);
        }
    }
}
