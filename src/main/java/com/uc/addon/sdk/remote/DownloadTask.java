package com.uc.addon.sdk.remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download the browser hands to the add-on.
 */
public class DownloadTask implements Parcelable {
    public String url;

    public static final Parcelable.Creator CREATOR = new DownloadTaskCreator();

    public DownloadTask() {
    }

    DownloadTask(Parcel in) {
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.url);
    }
}
