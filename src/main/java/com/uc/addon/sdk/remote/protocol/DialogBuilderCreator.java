package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds DialogBuilder objects from a parcel.
 */
final class DialogBuilderCreator implements Parcelable.Creator {
    DialogBuilderCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new DialogBuilder(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DialogBuilder[size];
    }
}
