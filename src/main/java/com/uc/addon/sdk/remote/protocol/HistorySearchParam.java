package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A history query the browser hands to the add-on.
 */
public class HistorySearchParam implements Parcelable {
    public static final Parcelable.Creator CREATOR = new HistorySearchParamCreator();

    HistorySearchParam(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
