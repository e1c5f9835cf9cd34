package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A history query: the text to look for and the most items to return.
 */
public class HistorySearchParam implements Parcelable {
    public String text;
    public int maxResults;

    public static final Parcelable.Creator CREATOR = new HistorySearchParamCreator();

    public HistorySearchParam() {
    }

    HistorySearchParam(Parcel in) {
        this.text = in.readString();
        this.maxResults = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.text);
        out.writeInt(this.maxResults);
    }
}
