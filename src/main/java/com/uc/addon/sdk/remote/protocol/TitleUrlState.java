/*
 * Moves count, title and url through a Bundle under three keys rebuilt from the byte table.
 * writeToBundle and readFromBundle use the same argument sets, so round trips match. isValid needs
 * a non-empty title and a non-negative count; url is not checked.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;

public class TitleUrlState implements BundleStateful {
    private static final byte[] encoded = {10, -42, 51, 24, 20, 0, 26, -26, 9, -14, 13, -6, 12, -16, 12, -11};
    public int count;
    public String title;
    public String url;

    // Builds a bundle key from the encoded table.
    private static String decodeString(byte key1, byte loop, int offset) {
        // The result has loop+4 bytes; it starts at offset+97 and reads from index 13 - key1
        // onward, subtracting each entry and adding 1.
        byte[] bytes = new byte[(loop + 4)];
        int bytesIndex = -1;
        int aIndex = offset + 97;
        int bIndex = 13 - key1;
        while (true) {
            bytesIndex++;
            bytes[bytesIndex] = (byte) aIndex;
            if (bytesIndex == loop + 3) {
                return new String(bytes, 0);
            }
            aIndex = (aIndex - encoded[bIndex]) + 1;
            bIndex++;
        }
    }

    @Override
    public boolean isValid() {
        return !StringChecker.isEmpty(this.title) && this.count >= 0;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        bundle.putInt(decodeString(encoded[8], (byte) (encoded[8] & 7), (byte) ((encoded[8] & 7) | 0x12)).intern(), this.count);
        bundle.putString(decodeString((byte) 5, (byte) 2, encoded[12]).intern(), this.title);
        bundle.putString(decodeString(encoded[5], encoded[5], encoded[5]).intern(), this.url);
    }

    public void readFromBundle(Bundle bundle) {
        // Missing keys read back as 0 for count and null for the strings, so an empty bundle fails
        // isValid on its title.
        this.count = bundle.getInt(decodeString(encoded[8], (byte) (encoded[8] & 7), (byte) ((encoded[8] & 7) | 0x12)).intern());
        this.title = bundle.getString(decodeString((byte) 5, (byte) 2, encoded[12]).intern());
        this.url = bundle.getString(decodeString(encoded[5], encoded[5], encoded[5]).intern());
    }
}
