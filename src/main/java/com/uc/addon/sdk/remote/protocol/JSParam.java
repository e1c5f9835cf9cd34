package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A script the add-on asks the browser to run in a tab.
 */
public class JSParam implements Parcelable {
    public String script;

    public static final Parcelable.Creator CREATOR = new JSParamCreator();

    public JSParam() {
    }

    JSParam(Parcel in) {
        this.script = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.script);
    }
}
