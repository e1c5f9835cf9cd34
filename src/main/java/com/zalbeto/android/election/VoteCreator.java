/*
 * Rebuilds a Vote from a parcel, reading the string, int and byte in the order that
 * Vote.writeToParcel writes them; any byte other than 1 reads as inactive.
 */
package com.zalbeto.android.election;

import android.os.Parcel;
import android.os.Parcelable;

public final class VoteCreator implements Parcelable.Creator<Vote> {
    @Override
    public Vote createFromParcel(Parcel in) {
        return new Vote(
                in.readString(),
                in.readInt(),
                in.readByte() == 1);
    }

    @Override
    public Vote[] newArray(int size) {
        return new Vote[size];
    }
}
