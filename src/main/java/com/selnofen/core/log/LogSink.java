/*
 * Single-method sink that receives one log message per call.
 */
package com.selnofen.core.log;

public interface LogSink {
    void log(String message);
}
