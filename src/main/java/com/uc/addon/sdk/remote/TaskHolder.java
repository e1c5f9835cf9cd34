package com.uc.addon.sdk.remote;

/**
 * Message carrying a download task.
 */
public class TaskHolder implements Message2 {
    public DownloadTask task;

    public void setTask(DownloadTask task) {
        this.task = task;
    }
}
