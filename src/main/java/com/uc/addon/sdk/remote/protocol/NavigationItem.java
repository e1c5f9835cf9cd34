package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A navigation entry with a title and a url.
 */
public class NavigationItem implements Parcelable {
    public String title;
    public String url;

    public static final Parcelable.Creator CREATOR = new NavigationItemCreator();

    public NavigationItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.url);
    }

    NavigationItem(Parcel in, byte marker) {
        this.title = in.readString();
        this.url = in.readString();
    }
}
