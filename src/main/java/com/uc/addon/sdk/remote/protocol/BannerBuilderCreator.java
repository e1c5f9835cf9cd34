package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds BannerBuilderRemote objects from a parcel.
 */
final class BannerBuilderCreator implements Parcelable.Creator {
    BannerBuilderCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new BannerBuilderRemote(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BannerBuilderRemote[size];
    }
}
