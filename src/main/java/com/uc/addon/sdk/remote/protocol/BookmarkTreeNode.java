/*
 * Parcelable record of one bookmark node: id, child count, title and url, written and read in that
 * fixed order.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class BookmarkTreeNode implements Parcelable {
    public int id;
    public int childCount;
    public String title;
    public String url;
    
    public static final Parcelable.Creator CREATOR = new BookmarkTreeNodeCreator();

    public BookmarkTreeNode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeInt(this.childCount);
        out.writeString(this.title);
        out.writeString(this.url);
    }
    
    private BookmarkTreeNode(Parcel in) {
        id = in.readInt();
        childCount = in.readInt();
        title = in.readString();
        url = in.readString();
    }

    /**
     * Package-visible route to the private Parcel constructor for the creator. The byte argument
     * is ignored, and the call only delegates.
     */
    BookmarkTreeNode(Parcel in, byte marker) {
        this(in);
    }
}
