/*
 * Parcelable.Creator that rebuilds DownloadTask objects through their Parcel constructor and
 * allocates typed DownloadTask arrays.
 */
package com.uc.addon.sdk.remote;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadTaskCreator implements Parcelable.Creator
{
    DownloadTaskCreator()
    {
    }

    @Override
    public Object createFromParcel( Parcel parcel )
    {
        return new DownloadTask( parcel );
    }

    @Override
    public Object[] newArray( int size )
    {
        return new DownloadTask[size];
    }
}
