/*
 * Carries an int count and a String note through a Bundle under two keys rebuilt from the byte
 * table. The count key and the note key swap the same two argument values, and each pair is
 * repeated exactly in the read path so a round trip matches. isValid checks only that count is
 * non-negative.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public class CountNoteBundle implements BundleStateful {
    private static final byte[] encoded = {86, 65, 88, 91, -1, 2, 15, -5, -1, -14, 1};
    public int count;
    private static int flowCounterA = 0;
    private static int flowCounterB = 1;
    public String note;

    // Builds a bundle key from the encoded table.
    private static String decodeString(byte key1, short loop, short offset) {
        // The result has key1*3+3 bytes; it starts at 117 - loop and reads from index 6 - 2*offset
        // onward, subtracting each entry and 4 per step.
        byte[] bytes = new byte[((key1 * 3) + 3)];
        int bytesIndex = -1;
        int aIndex = 117 - loop;
        int bIndex = (5 - offset) - offset;
        while (true) {
            bytesIndex++;
            bytes[bytesIndex] = (byte) aIndex;
            if (bytesIndex == (key1 * 3) + 2) {
                return new String(bytes, 0);
            }
            bIndex++;
            int i = flowCounterA + 35;
            flowCounterB = i % 128;
            aIndex = (aIndex - encoded[bIndex]) - 4;
            i = flowCounterB + 31;
            flowCounterA = i % 128;
        }
    }

    @Override
    public boolean isValid() {
        return this.count >= 0;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        bundle.putInt(decodeString(encoded[10], encoded[10], (byte) (encoded[10] - 1)).intern(), this.count);
        bundle.putString(decodeString((byte) (encoded[10] - 1), (byte) (encoded[10] - 1), encoded[10]).intern(), this.note);
    }

    public void readFromBundle(Bundle bundle) {
        this.count = bundle.getInt(decodeString(encoded[10], encoded[10], (byte) (encoded[10] - 1)).intern());
        // getString yields null when the key is absent; a missing count reads as 0.
        this.note = bundle.getString(decodeString((byte) (encoded[10] - 1), (byte) (encoded[10] - 1), encoded[10]).intern());
    }
}
