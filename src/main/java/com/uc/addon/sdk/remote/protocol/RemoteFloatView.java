/*
 * RemoteView subclass that adds a duration in milliseconds to the parceled data, appending it
 * after the fields the superclass writes.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteFloatView extends RemoteView {
    private int durationMs = 1000;
    
    static {
        initEncodedBytes();
    }

    public static final Parcelable.Creator CREATOR = new RemoteFloatViewCreator();
    
    public RemoteFloatView(Parcel in) {
        super(in);
        
        this.durationMs = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass data goes first, so the Parcel constructor must call super before it
        // reads durationMs.
        super.writeToParcel(out, flags);
        
        out.writeInt(this.durationMs);
    }

    private static int decodeSeq = 1;
    private static byte[] encodedBytes;
    
    private static void initEncodedBytes() {
        encodedBytes = new byte[]{
                97, 113, -122, 52, 13, -16, 39, -22, -25, 19, -14, 29, -38, 8, 10
        };
    }
    
}
