/*
 * Carries a banner's id, priority, title, url and callback across a Binder boundary as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class BannerBuilderRemote implements Parcelable {
    public int id;
    public int priority;
    public String title;
    public String url;
    public ControlCallback listener;

    public static final Parcelable.Creator CREATOR = new BannerBuilderCreator();

    public BannerBuilderRemote() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeInt(this.priority);
        out.writeString(this.title);
        out.writeString(this.url);
        // The listener must itself be an IBinder, such as a Binder stub, or the cast throws
        // ClassCastException. The receiving side turns it back into a ControlCallback through
        // BannerListenerHelper.asInterface.
        out.writeStrongBinder((IBinder)this.listener);
    }

    private BannerBuilderRemote(Parcel in) {
        this.id = in.readInt();
        this.priority = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.listener = BannerListenerHelper.asInterface(in.readStrongBinder());
    }

    /**
     * Package-visible route to the private Parcel constructor for the creator in this package. The
     * byte argument is ignored.
     */
    BannerBuilderRemote(Parcel in, byte marker) {
        this(in);
    }
}
