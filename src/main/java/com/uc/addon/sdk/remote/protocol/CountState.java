/*
 * Carries a single int count across a Bundle. The count is stored under a key that decode rebuilds
 * from encodedData. The state counts as valid only while the count is non-negative.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public class CountState
        implements BundleStateful {

    public int count;

    private static final byte[] encodedData = {
        55, -72, -105, -66, 15, -5, -1, -14, 1
    };

    // Rebuilds a bundle key from encodedData.
    private static String decode(int lengthSeed, byte valueSeed, short offsetSeed) {
        byte[] data = encodedData;
        // Length and first byte come from the seeds, and each later byte is the previous one minus
        // data[offset] minus 4.
        int length = lengthSeed * 3 + 6;
        byte[] out = new byte[length];
        int last = length - 1;
        int value = 116 - valueSeed * 4;
        int offset = offsetSeed * 3 + 4;
        int pos = 0;
        for (; ; ) {
            out[pos] = ((byte) value);
            if (pos == last) {
                break;
            }
            pos += 1;
            value = value - data[offset] - 4;
            offset += 1;
        }
        return new String(out, 0);
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        // One seed, derived from encodedData[8], is passed as all three arguments, so the key is
        // the same on every call.
        byte b = (byte) (encodedData[8] - 1);
        bundle.putInt(decode(b, (byte) b, (byte) b).intern(), this.count);
    }

    @Override
    public boolean isValid() {
        // Zero is accepted; only negative counts are invalid.
        return this.count >= 0;
    }
}
