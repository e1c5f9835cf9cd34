package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator that builds each ToastBuilder from a Parcel, passing a zero byte as the
 * second argument, and allocates typed ToastBuilder arrays.
 */
final class ToastBuilderCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ToastBuilder(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ToastBuilder[size];
    }
}
