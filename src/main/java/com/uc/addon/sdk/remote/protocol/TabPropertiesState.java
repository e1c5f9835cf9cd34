/*
 * Carries a TabProperties Parcelable across a Bundle under a key rebuilt by decode. Writing and
 * reading both seed decode from encodedData[0], so the key matches. The state is valid whenever
 * tabProperties is non-null.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public class TabPropertiesState
        implements BundleStateful {

    public TabProperties tabProperties;

    private static final byte[] encodedData = {
        0, -128, 121, -63, -26, 18, -2, 2, -18, -3, 2, -2, 10, -14, -3, 10, 3, -15
    };

    // Rebuilds a bundle key from encodedData.
    private static String decode(byte lengthSeed, short offsetSeed, short valueSeed) {
        // The length is 14 + lengthSeed * 4, and each later byte is the previous one minus
        // data[offset] minus 1.
        int length = 14 + lengthSeed * 4;
        byte[] data = encodedData;
        byte[] out = new byte[length];
        int value = 116 + valueSeed * 3;
        int offset = offsetSeed * 3 + 5;
        int pos = 0;
        for (; ; ) {
            int next = pos + 1;
            out[pos] = ((byte) value);
            if (next == length) {
                break;
            }
            value = -data[offset] + value - 1;
            offset += 1;
            pos = next;
        }
        return new String(out, 0);
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        byte b = (byte) encodedData[0];
        bundle.putParcelable(decode(b, (byte) b, (byte) b).intern(), this.tabProperties);
    }

    @Override
    public boolean isValid() {
        return this.tabProperties != null;
    }

    public void readFromBundle(Bundle bundle) {
        // The class loader must be set before getParcelable, because unparcelling TabProperties
        // needs a loader that can find that class.
        bundle.setClassLoader(TabProperties.class.getClassLoader());
        byte b = (byte) encodedData[0];
        this.tabProperties = ((TabProperties) bundle.getParcelable(decode(b, (byte) b, (byte) b).intern()));
    }
}
