/*
 * Carries a single int index across a Bundle under a key rebuilt by decode. Writing and reading
 * take their seed from encodedData[4], so both use the same key. The state is valid while the
 * index is non-negative.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public class IndexState
        implements BundleStateful {

    public int index;

    private static final byte[] encodedData = {
        22, -42, 49, 104, 0
    };

    // Rebuilds a bundle key from encodedData.
    private static String decode(int lengthSeed, int valueSeed, byte offsetSeed) {
        byte[] data = encodedData;
        // Length and first byte come from the seeds, and each later byte is the previous one plus
        // data[offset] minus 5.
        int length = lengthSeed * 2 + 2;
        byte[] out = new byte[length];
        int last = length - 1;
        int offset = 4 - offsetSeed * 2;
        int value = 3 * valueSeed + 105;
        int pos = 0;
        for (; ; ) {
            out[pos] = ((byte) value);
            if (pos == last) {
                return new String(out, 0);
            }
            pos += 1;
            value = value + data[offset] - 5;
            offset += 1;
        }
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        byte b = (byte) encodedData[4];
        bundle.putInt(decode(b, b, (byte) b).intern(), this.index);
    }

    @Override
    public boolean isValid() {
        // A zero index is valid; only negative values fail.
        return this.index >= 0;
    }

    public void readFromBundle(Bundle bundle) {
        byte b = (byte) encodedData[4];
        // If the key is absent, getInt returns 0, which still passes isValid.
        this.index = bundle.getInt(decode(b, b, (byte) b).intern());
    }
}
