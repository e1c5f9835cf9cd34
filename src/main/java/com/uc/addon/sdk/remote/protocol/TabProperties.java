/*
 * Parcelable snapshot of a tab: its id, url, title and a visibility flag. writeToParcel and the
 * Parcel constructor share the order id, title, url, visible. toString places labels decoded from
 * a static byte table around those values.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class TabProperties implements Parcelable {
    public int id;
    public String url;
    public String title;
    /**
     * A Boolean object rather than a primitive, so null is a distinct third state. It travels
     * through writeSerializable, which keeps null apart from false.
     */
    public Boolean visible;

    static {
        initEncodedBytes();
    }

    public TabProperties() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.title);
        out.writeString(this.url);
        out.writeSerializable(this.visible);
    }

    public static final Parcelable.Creator CREATOR = new TabPropertiesCreator();

    private static int decodeSeq = 1;
    private static byte[] encodedBytes;

    private TabProperties(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        // readSerializable returns whatever Boolean or null writeSerializable stored, and the cast
        // depends on that pairing.
        this.visible = (Boolean)in.readSerializable();
    }

    TabProperties(Parcel in, byte marker) {
        this(in);
    }

    @Override
    public String toString() {
        // Labels follow a different order from the fields: id, title, visible, then url. Each
        // value is preceded by a decoded label, and a closing label ends the text.
        StringBuilder builder = new StringBuilder(decodeString((byte) (encodedBytes[24] - 1), encodedBytes[27], encodedBytes[13])).append(this.id)
                .append(decodeString(encodedBytes[36], (byte) 22, (byte) (encodedBytes[8] + 1))).append(this.title);
        byte seed = (byte) -encodedBytes[12];
        StringBuilder withVisible = builder.append(decodeString(seed, seed, (byte) (encodedBytes[8] + 1))).append(this.visible);
        byte length = encodedBytes[7];
        byte offset = (byte) (encodedBytes[24] - 1);
        StringBuilder withUrl = withVisible.append(decodeString(length, offset, (byte) (offset | 0x20))).append(this.url);
        byte last = encodedBytes[27];
        return withUrl.append(decodeString(last, last, last)).toString();
    }

    /**
     * Produces seedA+1 bytes, the first being 93 minus lengthSeed. Each later byte is the previous
     * byte minus the table entry from 26-offset onward, plus 1, and the result is interned.
     */
    private static String decodeString(byte seedA, byte offset, int lengthSeed) {
        int idx = 0;
        int value = 93 - lengthSeed;
        int position = 25 - offset;
        byte[] buffer = encodedBytes;
        int length = (seedA + 1);
        byte[] out = new byte[length];
        while (true) {
            position++;
            out[idx] = (byte)value;
            if ((idx + 1) == length) {
                return new String(out, 0).intern();
            }
            byte next = buffer[position];
            if ((decodeSeq + 115) % 2 != 0) {
            }

            idx++;
            value = value - next;
            value++;
        }
    }

    private static void initEncodedBytes() {
        encodedBytes = new byte[]{
                3, 101, 82, -115, 13, -84, 4, 7, 48, 13, -83, 12, -10, 9, 8, 41, 13, -72, -9, 51, -33, -16, 12,
                -12, 18, 41, -12, 0, 19, -33, 4, 0, 12, -12, -1, 12, 5, -13, 84, -58, -13, 6, 40
        };
    }

}
