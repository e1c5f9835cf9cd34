package com.zalbeto.android.task;

/**
 * Intent extra keys of the task engine.
 */
public final class TaskExtras {
    public static TaskExtras MODULE$ = null;

    static {
        new TaskExtras();
    }

    private TaskExtras() {
        MODULE$ = this;
    }

    /**
     * The PendingIntent sent after the final run of a task scheduled with scheduleOnce.
     */
    public String ExtraLastIntent() {
        return "com.zalbeto.android.extra.LastIntent";
    }

    /**
     * The period of a scheduled task, in milliseconds, carried by its alarm intent.
     */
    public String ExtraInterval() {
        return "com.zalbeto.android.extra.Interval";
    }
}
