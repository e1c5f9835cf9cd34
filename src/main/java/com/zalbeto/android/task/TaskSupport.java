/*
 * Static bodies for TriggeredTask: $init$ gives a task a new, empty property map, and unsetAll
 * empties that map.
 */
package com.zalbeto.android.task;

import cluifyshaded.scala.collection.mutable.HashMap;

public abstract class TaskSupport {
    /**
     * Starts with no properties set.
     */
    public static void $init$(TriggeredTask task) {
        task.com$zalbeto$android$task$TriggeredTask$_setter_$properties_$eq(new HashMap<String, Object>());
    }

    public static void unsetAll(TriggeredTask task) {
        task.properties().clear();
    }
}
