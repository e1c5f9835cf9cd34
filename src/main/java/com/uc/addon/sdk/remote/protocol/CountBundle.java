/*
 * Carries an int count and a String label through a Bundle under two keys rebuilt from the byte
 * table. writeToBundle and readFromBundle pass the same argument sets for each key, so a bundle
 * written by one is read back by the other. isValid accepts any non-negative count and ignores the
 * label.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public class CountBundle implements BundleStateful {
    private static final byte[] encoded = {23, 69, -70, -26, 1, -2, -15, 5, 1, 14, -1};
    public int count;
    private static int flowState = 1;
    public String label;

    // Builds a bundle key from the encoded table.
    private static String decodeString(byte key1, int loop, int offset) {
        // The result has 6 - key1*3 bytes; it starts at offset+116 and reads the table from index
        // loop*2+4 onward, adding each entry and subtracting 4.
        byte[] bytes = new byte[(6 - (key1 * 3))];
        int bytesIndex = -1;
        int aIndex = offset + 116;
        int bIndex = (loop * 2) + 4;
        while (true) {
            bytesIndex++;
            bytes[bytesIndex] = (byte) aIndex;
            if (bytesIndex == 5 - (key1 * 3)) {
                return new String(bytes, 0);
            }
            aIndex += encoded[bIndex];
            aIndex += (-1 * 4);
            bIndex++;
            if ((flowState + 93) % 2 != 0) {
            }
        }
    }

    @Override
    public boolean isValid() {
        return this.count >= 0;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        bundle.putInt(decodeString((byte) (encoded[4] - 1), encoded[4], (byte) (encoded[4] - 1)).intern(), this.count);
        bundle.putString(decodeString(encoded[4], (byte) (encoded[4] - 1), encoded[4]).intern(), this.label);
    }

    public void readFromBundle(Bundle bundle) {
        // getInt yields 0 when the key is absent, and isValid still accepts that value.
        this.count = bundle.getInt(decodeString((byte) (encoded[4] - 1), encoded[4], (byte) (encoded[4] - 1)).intern());
        this.label = bundle.getString(decodeString(encoded[4], (byte) (encoded[4] - 1), encoded[4]).intern());
    }
}
