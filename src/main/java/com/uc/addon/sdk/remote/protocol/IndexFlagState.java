/*
 * Carries an int index and a boolean flag across a Bundle, each under its own key rebuilt by
 * decode. readFromBundle repeats the exact decode calls used by writeToBundle, which is what makes
 * a write followed by a read round-trip. Only the index decides validity.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public class IndexFlagState
        implements BundleStateful {

    public int index;
    public boolean enabled;

    private static int seed = 169;

    private static final byte[] encodedData = {
        101, -65, 29, 26, 18, -2, 2, -11, 4, 18, -2, 2, -3, -3, -18, 10, -14, 16
    };

    // Rebuilds a bundle key from encodedData.
    private static String decode(int lengthSeed, short offsetSeed, int valueSeed) {
        // offset is incremented before the end check, so each step reads one entry past the
        // previous one. Each later byte is the previous one minus data[offset] minus 1.
        int offset = 8 - offsetSeed * 5;
        byte[] data = encodedData;
        int length = lengthSeed * 4 + 6;
        byte[] out = new byte[length];
        int last = length - 1;
        int value = 116 + valueSeed * 4;
        int pos = 0;
        for (; ; ) {
            out[pos] = ((byte) value);
            offset += 1;
            if (pos == last) {
                break;
            }
            pos += 1;
            value = value - data[offset] - 1;
        }
        return new String(out, 0);
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        bundle.putInt(decode(0, (short) 1, 0).intern(), this.index);
        // seed & 0x7 keeps the low three bits; with seed 169 this gives b = 1, and the other two
        // arguments become 0.
        byte b = (byte) (seed & 0x7);
        bundle.putBoolean(decode(b, (byte) (b - 1), (byte) (b - 1)).intern(), this.enabled);
    }

    @Override
    public boolean isValid() {
        // The enabled flag is not checked, so any non-negative index is valid.
        return this.index >= 0;
    }

    public void readFromBundle(Bundle bundle) {
        // A missing key yields the Bundle defaults, 0 for the index and false for the flag.
        this.index = bundle.getInt(decode(0, (short) 1, 0).intern());
        byte b = (byte) (seed & 0x7);
        this.enabled = bundle.getBoolean(decode(b, (byte) (b - 1), (byte) (b - 1)).intern());
    }
}
