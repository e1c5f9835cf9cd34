/*
 * Parcelable browser-history entry holding a title, a url, a visit count, a type flag and a visit
 * time in milliseconds. writeToParcel writes fields in the order the Parcel constructor reads
 * them. toString places labels decoded from a static byte table between the field values.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryItem implements Parcelable {
    static {
        initEncodedBytes();
    }

    public String title;
    public String url;
    public int visitCount;
    public int typeFlag;
    public long visitTime;

    /**
     * Defaults are empty strings rather than null, zero visits, type flag 1, and the current
     * wall-clock time.
     */
    public HistoryItem() {
        this.title = "";
        this.url = "";
        this.visitCount = 0;
        this.typeFlag = 1;
        this.visitTime = System.currentTimeMillis();
    }

    /**
     * Public, so callers can rebuild an item straight from a Parcel. Reads must follow the write
     * order: title, url, visitCount, typeFlag, visitTime.
     */
    public HistoryItem(Parcel parcel) {
        this.title = parcel.readString();
        this.url = parcel.readString();
        this.visitCount = parcel.readInt();
        this.typeFlag = parcel.readInt();
        this.visitTime = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Alternates decoded label strings with the five field values. Each label comes from
        // decodeString, with arguments taken from table entries.
        return new StringBuilder(decodeString((byte) encodedBytes[38], encodedBytes[57], (byte) (encodedBytes[57] | 24))).append(this.title).append(decodeString((byte) encodedBytes[57], (byte) (-encodedBytes[7]), (byte) (-encodedBytes[16]))).append(this.url).append(decodeString((byte) encodedBytes[57], (byte) (-encodedBytes[44]), (byte) encodedBytes[33]))
                .append(this.visitCount).append(decodeString((byte) encodedBytes[57], (byte) encodedBytes[38], (byte) (-encodedBytes[17]))).append(this.typeFlag).append(decodeString((byte) encodedBytes[57], (byte) (-encodedBytes[17]), (byte) 42)).append(this.visitTime).append(decodeString((byte) encodedBytes[15], (byte) (encodedBytes[56] + 1), (byte) 42))
                .toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        parcel.writeInt(this.visitCount);
        parcel.writeInt(this.typeFlag);
        parcel.writeLong(this.visitTime);
    }

    public static final Parcelable.Creator CREATOR = new HistoryItemCreator();

    private static int decodeSeqA = 0;
    private static int decodeSeqB = 1;
    /**
     * Filled by initEncodedBytes from the static block at the top of the class. It has no
     * initializer here, so that assignment survives.
     */
    private static byte[] encodedBytes;

    /**
     * The output is 19 minus offset bytes long, and its first byte is lengthSeed*7+44. Each
     * following byte adds the table entry from seedB+5 onward, plus 4. Results are interned, so
     * repeated calls share one String.
     */
    private static String decodeString(int lengthSeed, int offset, byte seedB) {
        int idx = 0;
        int seed = (lengthSeed * 7) + 44;
        byte[] buffer = encodedBytes;
        byte[] out = new byte[19 - offset];
        int position = seedB + 4;
        while (true) {
            position++;
            out[idx] = (byte) seed;
            if (idx + 1 == out.length) {
                return new String(out, 0).intern();
            }
            byte b = buffer[position];
            int step = decodeSeqA + 85;
            decodeSeqB = step % 128;
            if (step % 2 == 0) {
            }
            seed = (seed + b) + 4;
            step = decodeSeqB + 93;
            decodeSeqA = step % 128;
            idx++;
        }
    }

    private static void initEncodedBytes() {
        encodedBytes = new byte[]{
                39, 91, 16, 124, -16, 80, 1, -13, -15, -44, -16, 82, -17, 6, -14, 7, -19, -5, -37, 40, 2, -11, 2,
                -59, -16, 81, -7, -10, -51, 29, 6, -3, -9, -1, 3, -52, 39, -19, 4, -81, 55, 21, -15, 7, -12, -11, -44,
                -16, 82, -17, 6, -14, 7, -19, -5, -20, 17, 0, -12, -44
        };
    }

}
