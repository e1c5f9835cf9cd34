package com.zalbeto.android.task;

import android.content.Context;

import cluifyshaded.scala.collection.mutable.Map;

/**
 * A task the host app runs by calling apply, after setting its properties; TaskSupport holds the
 * shared bodies.
 */
public interface TriggeredTask {
    String name();

    Map<String, Object> properties();
    void com$zalbeto$android$task$TriggeredTask$_setter_$properties_$eq(Map<String, Object> properties);

    boolean apply(Context context);

    void unsetAll();
}
