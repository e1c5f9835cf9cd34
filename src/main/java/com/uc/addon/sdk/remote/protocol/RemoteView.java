package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

/**
 * A view the add-on hands to the browser, carried as RemoteViews.
 */
public class RemoteView implements Parcelable {
    public RemoteViews contentView;

    public static final Parcelable.Creator CREATOR = new RemoteViewCreator();

    public RemoteView(Parcel in) {
        this.contentView = (RemoteViews) in.readParcelable(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.contentView, 0);
    }
}
