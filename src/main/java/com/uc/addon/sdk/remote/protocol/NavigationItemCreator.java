/*
 * Parcelable.Creator for NavigationItem; createFromParcel uses the constructor that takes a Parcel
 * plus an extra byte, and passes 0 for it.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class NavigationItemCreator implements Parcelable.Creator {
    NavigationItemCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new NavigationItem(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NavigationItem[size];
    }
}
