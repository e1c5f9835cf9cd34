/*
 * Parcelable description of a dialog: a title, a message, three button labels each with a
 * SignalCallback, a cancel PairCallback and an optional RemoteViews body. Callbacks travel as
 * strong binders and are wrapped again on the reading side.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

public class DialogBuilder implements Parcelable {
    public String title;
    public String message;
    public String positiveText;
    public SignalCallback positiveListener;
    public String neutralText;
    public SignalCallback neutralListener;
    public String negativeText;
    public SignalCallback negativeListener;
    public PairCallback cancelListener;
    public RemoteViews contentView;
    
    public static final Parcelable.Creator CREATOR = new DialogBuilderCreator();

    public DialogBuilder() {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.message);
        out.writeString(this.positiveText);
        out.writeStrongBinder((IBinder)this.positiveListener);
        // Negative is written before neutral, unlike the field order. The Parcel constructor reads
        // in this same sequence, and the two must stay in step.
        out.writeString(this.negativeText);
        out.writeStrongBinder((IBinder)this.negativeListener);
        out.writeString(this.neutralText);
        out.writeStrongBinder((IBinder)this.neutralListener);
        // A null contentView is written as null and read back as null.
        out.writeParcelable(this.contentView, 0);
        out.writeStrongBinder((IBinder)this.cancelListener);
    }
    
    private DialogBuilder(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.positiveText = in.readString();
        // Each button listener binder is turned back into a callback by
        // AbstractRemoteRequest.asInterface; the cancel listener uses AbstractRemoteResponse
        // instead.
        this.positiveListener = AbstractRemoteRequest.asInterface(in.readStrongBinder());
        this.negativeText = in.readString();
        this.negativeListener = AbstractRemoteRequest.asInterface(in.readStrongBinder());
        this.neutralText = in.readString();
        this.neutralListener = AbstractRemoteRequest.asInterface(in.readStrongBinder());
        // Passing a null class loader makes readParcelable use the default loader, which can
        // resolve the framework RemoteViews class.
        this.contentView = (RemoteViews)in.readParcelable(null);
        this.cancelListener = AbstractRemoteResponse.asInterface(in.readStrongBinder());
    }

    DialogBuilder(Parcel in, byte marker) {
        this(in);
    }
}
