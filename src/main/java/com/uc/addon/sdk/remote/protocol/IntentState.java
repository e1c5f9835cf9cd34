/*
 * Carries an Intent across a Bundle as a Parcelable under a key rebuilt by decode. writeToBundle
 * and readFromBundle pass identical arguments, so their keys match. isValid calls decode with the
 * first two seed values swapped to rebuild a second string. The intent is valid only when it is
 * non-null and its action equals that string. The stateA and stateB counters are shared static
 * fields updated by decode and isValid.
 */
package com.uc.addon.sdk.remote.protocol;

import android.content.Intent;
import android.os.Bundle;

public class IntentState
        implements BundleStateful {

    public Intent intent;
    private static int stateA = 0;
    private static int stateB = 1;

    private static final byte[] encodedData = {
        1, 66, -71, -16, -10, -11, 10, -14, -11, -18, 5, -19, -2, 1, 0, 49, -64, -10, -11, 10, -14, -11, 65, -56, -7, -22, 6, -11, -4, 59, -45, 8, -1, -23
    };

    // Rebuilds a bundle key or action name from encodedData.
    private static String decode(byte valueSeed, byte offsetSeed, int lengthSeed) {
        int offset = offsetSeed * 5 + 4;
        byte[] data = encodedData;
        // Start value, length and starting offset come from the seeds, and each later byte is the
        // previous one minus data[offset] minus 5.
        int value = (valueSeed << 3) + 97;
        int length = lengthSeed * 20 + 6;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        for (; ; ) {
            out[pos] = ((byte) value);
            if (pos == last) {
                break;
            }
            byte delta = data[offset];
            stateA = (stateB + 1) % 128;
            pos += 1;
            offset += 1;
            value = value - delta - 5;
        }
        return new String(out, 0);
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        bundle.putParcelable(decode(encodedData[0], encodedData[14], (byte) encodedData[14]).intern(), this.intent);
    }

    @Override
    public boolean isValid() {
        boolean valid = false;
        if (this.intent != null) {
            int i = stateA + 47;
            stateB = i % 128;
            // Both branches compare the action in the same way, so the result depends only on the
            // intent and its action.
            if (i % 2 != 0) {
                String action = this.intent.getAction();
                // equals is called on the rebuilt string, so an intent with a null action is
                // rejected without an exception.
                if (!decode(encodedData[14], encodedData[0], (byte) encodedData[0]).intern().equals(action)) {
                    return valid;
                }
                int j = stateA + 123;
                stateB = j % 128;
            } else {
                String action = this.intent.getAction();
                if (!decode(encodedData[14], encodedData[0], (byte) encodedData[0]).intern().equals(action)) {
                    return valid;
                }
            }
            valid = true;
        }
        return valid;
    }

    public void readFromBundle(Bundle bundle) {
        // A missing key or a value of another type leaves intent null, which isValid then rejects.
        this.intent = ((Intent) bundle.getParcelable(decode(encodedData[0], encodedData[14], (byte) encodedData[14]).intern()));
    }
}
