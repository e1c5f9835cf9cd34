/*
 * Parcelable.Creator that builds each HistorySearchParam from a Parcel and allocates typed
 * HistorySearchParam arrays of the requested size.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class HistorySearchParamCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new HistorySearchParam(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HistorySearchParam[size];
    }
}
