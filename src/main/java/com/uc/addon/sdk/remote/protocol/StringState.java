/*
 * Carries one String across a Bundle under an eight-byte key rebuilt by decode. writeToBundle and
 * readFromBundle use the same key, so a written value reads back. The state is valid only when the
 * value is neither null nor empty.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.text.TextUtils;

public class StringState
        implements BundleStateful {

    public String value;
    private static int stateCounter = 1;

    private static final byte[] encodedData = {
        59, 73, 2, -44, 4, -22, 24, -23, 13, -21, 2
    };

    // Rebuilds a bundle key from encodedData.
    private static String decode() {
        byte[] data = encodedData;
        byte[] out = new byte[8];
        // offset is incremented before each store, so the eight output bytes consume deltas
        // encodedData[4] through encodedData[10].
        int offset = 3;
        int current = 107;
        int pos = 0;
        outer:
        while (true) {
            offset++;
            out[pos] = (byte) current;
            int next = pos + 1;
            if (pos != 7) {
                pos = next;
                step:
                while (true) {
                    // Each later byte is the previous one minus data[offset] minus 2.
                    current = current - data[offset] - 2;
                    int route = 0;
                    boolean reroute;
                    // The parity of stateCounter + 27 only chooses between route 88 and route 96.
                    // Each route increments offset, stores the byte and advances pos, so the
                    // produced key is the same either way.
                    if ((stateCounter + 27) % 2 != 0) {
                        route = 88;
                        reroute = false;
                    } else {
                        reroute = true;
                    }
                    while (true) {
                        if (reroute) {
                            route = 96;
                            reroute = false;
                            continue;
                        }
                        switch (route) {
                            case 88: {
                                offset++;
                                out[pos] = (byte) current;
                                int following = pos + 1;
                                if (pos != 7) {
                                    pos = following;
                                    continue step;
                                }
                                break step;
                            }
                            case 96:
                                continue outer;
                            default:
                                reroute = true;
                                continue;
                        }
                    }
                }
            }
            return new String(out, 0);
        }
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        bundle.putString(decode().intern(), this.value);
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and "", so an absent or empty value is invalid.
        return !TextUtils.isEmpty(this.value);
    }

    public void readFromBundle(Bundle bundle) {
        // getString returns null when the key is missing, and isValid then reports the state as
        // invalid.
        this.value = bundle.getString(decode().intern());
    }
}
