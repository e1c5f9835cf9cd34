/*
 * Parcelable toast request holding text and an int duration, written and read in that order.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class ToastBuilder implements android.os.Parcelable {
	private String text;
	private int duration;
	
	public static final Parcelable.Creator CREATOR = new ToastBuilderCreator();

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
		dest.writeInt(duration);
	}
	
	private ToastBuilder(Parcel in) {
		text = in.readString();
		duration = in.readInt();
	}

	/**
	 * Package-visible route to the private Parcel constructor for the creator. The byte argument
	 * is ignored.
	 */
	ToastBuilder(Parcel in, byte marker) {
		this(in);
	}
}
