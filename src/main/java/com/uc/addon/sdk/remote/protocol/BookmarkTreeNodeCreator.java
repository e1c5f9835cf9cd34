package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds BookmarkTreeNode objects from a parcel.
 */
final class BookmarkTreeNodeCreator implements Parcelable.Creator {
    BookmarkTreeNodeCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new BookmarkTreeNode(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BookmarkTreeNode[size];
    }
}
