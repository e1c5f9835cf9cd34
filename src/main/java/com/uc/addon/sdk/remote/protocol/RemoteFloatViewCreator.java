package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator that rebuilds RemoteFloatView objects from a Parcel and allocates typed
 * RemoteFloatView arrays.
 */
final class RemoteFloatViewCreator implements Parcelable.Creator {
    RemoteFloatViewCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new RemoteFloatView(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteFloatView[size];
    }
}
