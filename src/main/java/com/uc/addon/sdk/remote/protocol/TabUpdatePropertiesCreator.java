package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator that builds each TabUpdateProperties from a Parcel through its two-argument
 * constructor, passing a zero byte as the second argument.
 */
final class TabUpdatePropertiesCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TabUpdateProperties(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return null;
    }
}
