package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A navigation entry the browser hands to the add-on.
 */
public class NavigationItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NavigationItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    NavigationItem(Parcel in, byte marker) {
    }
}
