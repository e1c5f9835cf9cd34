/*
 * Holds an int mode that moves through a Bundle under a key each instance decodes in its
 * constructor. The constructor sets mode to 2, so a fresh instance is valid, and isValid accepts
 * only 2 and 3.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public class ModeState implements BundleStateful {
    private static final byte[] encoded = {41, 99, 120, 121, -5, 11, 5, 6, 10, -23, 23, 4, -16, 22, -12};
    private String key;
    public int mode;

    // Builds the bundle key from the encoded table.
    private static String decodeKey() {
        byte[] bytes = new byte[12];
        int bytesIndex = -1;
        // Twelve bytes come out: the start value, then eleven steps that each add the next entry
        // from index 4 onward and subtract 3.
        int aIndex = 109;
        int bIndex = 3;
        while (true) {
            bytesIndex++;
            bytes[bytesIndex] = (byte) aIndex;
            if (bytesIndex == 11) {
                return new String(bytes, 0);
            }
            bIndex++;
            aIndex += encoded[bIndex];
            aIndex += (-1 * 3);
        }
    }

    public ModeState() {
        this.mode = 2;
        this.key = decodeKey().intern();
    }

    @Override
    public boolean isValid() {
        return this.mode == 2 || this.mode == 3;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        bundle.putInt(this.key, this.mode);
    }

    public void readFromBundle(Bundle bundle) {
        // A missing key reads as 0, which isValid rejects.
        this.mode = bundle.getInt(this.key);
    }
}
