package com.selnofen.core.log;

import android.util.Log;

/**
 * LogSink that writes to the Android log. Building one is cheap, so static blocks may make one
 * just to be sure logging is set up.
 */
public class Logger implements LogSink {

    private static final String TAG = "selnofen";

    @Override
    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
