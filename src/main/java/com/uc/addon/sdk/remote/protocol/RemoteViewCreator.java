package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator that rebuilds RemoteView objects from a Parcel and allocates typed RemoteView
 * arrays.
 */
final class RemoteViewCreator implements Parcelable.Creator {
    RemoteViewCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new RemoteView(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteView[size];
    }
}
