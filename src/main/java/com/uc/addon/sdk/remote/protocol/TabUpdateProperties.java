/*
 * Parcelable carrying the changes to apply to a tab: a title and a nullable visibility flag.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class TabUpdateProperties implements Parcelable {
    public String title;
    public Boolean visible;
    
    public static final Creator CREATOR = new TabUpdatePropertiesCreator();

    public TabUpdateProperties() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        // writeSerializable keeps a null Boolean distinct from false, and the Parcel constructor
        // reads it back from the same position.
        out.writeSerializable(this.visible);
    }

    private TabUpdateProperties(Parcel in) {
        this.title = in.readString();
        visible = (Boolean)in.readSerializable();
    }

    TabUpdateProperties(Parcel in, byte marker) {
        this(in);
    }
}
