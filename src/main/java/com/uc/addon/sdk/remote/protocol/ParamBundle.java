/*
 * Writes a title, url, JSParam, count and boolean flag into a Bundle under five keys, each rebuilt
 * from the byte table with its own argument set. Only writing is provided. isValid requires a
 * non-empty title and a non-negative count; url, param and flag are not checked.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public class ParamBundle implements BundleStateful {
    private static final byte[] encoded = {60, -116, 115, -101, 12, -17, 20, -12, 20, -14, 15, 22, -1, -12, 12, 8, -7, 9, 2, -12, 18, -10, 15, -5, 6, 3, 14, 2, -12, 13, -2, -16, 4, -22, -2, -10, 5, 5, 13, 4, -12, 16, -16, 9, 22, -1, -12, 12, 8, -7, 9, 2};
    public int count;
    public JSParam param;
    public String title;
    public String url;
    public boolean flag;

    // Builds a bundle key from the encoded table.
    private static String decodeString(short key1, short loop, int offset) {
        // The result has 18 - loop bytes; it starts at key1+97 and reads from index offset+5
        // onward, adding each entry and subtracting 3. The string is interned here, so callers do
        // not intern it.
        byte[] bytes = new byte[(18 - loop)];
        int bytesIndex = -1;
        int aIndex = key1 + 97;
        int bIndex = offset + 4;
        while (true) {
            bytesIndex++;
            bytes[bytesIndex] = (byte) aIndex;
            bIndex++;
            if (bytesIndex == 17 - loop) {
                return new String(bytes, 0).intern();
            }
            aIndex += encoded[bIndex];
            aIndex += (-1 * 3);
        }
    }

    @Override
    public boolean isValid() {
        return !StringChecker.isEmpty(this.title) && this.count >= 0;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        // The arguments are derived from table entries, so changing any entry used here changes
        // the key it produces.
        bundle.putString(decodeString((byte) (encoded[12] + 1), (byte) -encoded[21], (byte) (encoded[6] - 1)), this.title);
        bundle.putString(decodeString(encoded[32], (byte) encoded[32], encoded[24]), this.url);
        bundle.putParcelable(decodeString(encoded[17], (byte) -encoded[21], encoded[12]), this.param);
        bundle.putInt(decodeString((byte) (encoded[6] - 1), encoded[29], (byte) (encoded[29] << 1)), this.count);
        bundle.putBoolean(decodeString((byte) -encoded[5], (byte) (encoded[12] + 1), (byte) ((byte) (encoded[12] + 1) | 0x1e)), this.flag);
    }
}
