/*
 * Carries three strings (title, url and description) across a Bundle, each under its own key
 * rebuilt by decode. Every key comes from a distinct set of seed expressions built from
 * encodedData entries. readFromBundle repeats the write-side expressions in the same order, which
 * keeps each field paired with its own key. The state is valid when at least one of the three
 * strings is non-empty. The seqCounter and seqFlag fields are shared static counters that decode
 * rewrites on every step.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.text.TextUtils;

public class StringTripleState
        implements BundleStateful {

    public String title;

    public String url;

    public String description;

    private static int seqCounter = 0;
    private static int seqFlag = 1;

    private static final byte[] encodedData = {
        62, -85, -39, -113, -4, 22, -24, 9, 5, 5, -5, 11, -11, 14, -6, -4, 22, -24, 19, -13, 21, -10, -4, 22, -24, 24, -1, -4
    };

    // Rebuilds a bundle key from encodedData.
    private static String decode(short lengthSeed, int offsetSeed, int valueSeed) {
        // The key length is lengthSeed + 7, deltas start at 22 - offsetSeed, and each later byte
        // is the previous one plus data[offset] minus 2. The length - 1 deltas must stay inside
        // encodedData's 28 entries.
        int length = lengthSeed + 7;
        byte[] data = encodedData;
        byte[] out = new byte[length];
        int last = length - 1;
        int offset = 22 - offsetSeed;
        int value = valueSeed * 3 + 107;
        int pos = 0;
        outer:
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos != last) {
                pos = next;
                step:
                while (true) {
                    byte delta = data[offset];
                    int counter = seqCounter + 1;
                    seqFlag = counter % 128;
                    value = value + delta - 2;
                    offset++;
                    int flagCounter = seqFlag + 101;
                    seqCounter = flagCounter % 128;
                    int route = 0;
                    boolean reroute;
                    // An odd flagCounter stores the byte directly through route 1, and an even one
                    // loops back through outer. Both paths store the same value and advance pos
                    // identically, so the key does not depend on the counters.
                    if (flagCounter % 2 != 0) {
                        route = 1;
                        reroute = false;
                    } else {
                        reroute = true;
                    }
                    while (true) {
                        if (reroute) {
                            route = 0;
                            reroute = false;
                            continue;
                        }
                        switch (route) {
                            case 0:
                                continue outer;
                            case 1: {
                                out[pos] = (byte) value;
                                int following = pos + 1;
                                if (pos != last) {
                                    pos = following;
                                    continue step;
                                }
                                break step;
                            }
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
        byte b = (byte) encodedData[8];
        // These seed expressions must match the ones in readFromBundle exactly, otherwise title
        // would be written and read under different keys.
        bundle.putString(decode(b, (byte) (encodedData[18] - 1), (byte) (encodedData[26] + 1)).intern(), this.title);
        b = (byte) (encodedData[26] + 1);
        bundle.putString(decode(b, (byte) b, (byte) b).intern(), this.url);
        b = (byte) -encodedData[26];
        bundle.putString(decode(b, (byte) (b | 0x6), (byte) (encodedData[26] + 1)).intern(), this.description);
    }

    @Override
    public boolean isValid() {
        // Only an instance in which all three strings are null or empty is invalid.
        return !TextUtils.isEmpty(this.title) || !TextUtils.isEmpty(this.url) || !TextUtils.isEmpty(this.description);
    }

    public void readFromBundle(Bundle bundle) {
        byte b = (byte) encodedData[8];
        // Each missing key leaves its field null.
        this.title = bundle.getString(decode(b, (byte) (encodedData[18] - 1), (byte) (encodedData[26] + 1)).intern());
        b = (byte) (encodedData[26] + 1);
        this.url = bundle.getString(decode(b, (byte) b, (byte) b).intern());
        b = (byte) -encodedData[26];
        this.description = bundle.getString(decode(b, (byte) (b | 0x6), (byte) (encodedData[26] + 1)).intern());
    }
}
