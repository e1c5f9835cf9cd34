/*
 * Parcelable.Creator that rebuilds JSParam objects from a Parcel and allocates typed JSParam
 * arrays.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class JSParamCreator implements Parcelable.Creator {
    JSParamCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new JSParam(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new JSParam[size];
    }
}
