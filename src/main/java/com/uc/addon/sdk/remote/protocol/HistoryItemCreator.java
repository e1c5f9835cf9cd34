/*
 * Parcelable.Creator that builds each HistoryItem from a Parcel and allocates typed HistoryItem
 * arrays of the requested size.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class HistoryItemCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new HistoryItem(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HistoryItem[size];
    }
}
