/*
 * Stores a single Intent in a Bundle under one key, which the static initializer builds once from
 * the byte table. isValid checks only that an Intent is present.
 */
package com.uc.addon.sdk.remote.protocol;

import android.content.Intent;
import android.os.Bundle;

public class IntentBundle implements BundleStateful {
    private static byte[] encoded = null;
    private static int decodeStep = 1;
    private static String sKey;
    public Intent intent;

    // Builds the bundle key from the encoded table.
    static {
        // encoded is assigned here rather than at its declaration, so this call has to come before
        // the loop reads it.
        initEncodedBytes();
        int aIndex = 107;
        int byteIndex = 3;
        byte[] bytes = new byte[10];

        int bytesIndex = -1;
        while (true) {
            byteIndex++;
            bytesIndex++;
            bytes[bytesIndex] = (byte) aIndex;
            // Ten bytes come out: the start value plus nine steps, each subtracting a table entry
            // and 3.
            if (bytesIndex == 9) {
                break;
            }
            aIndex -= encoded[byteIndex];
            aIndex += -3;
            if ((decodeStep + 101) % 2 == 0) {
            }
        }
        sKey = new String(bytes, 0).intern();
    }

    private static void initEncodedBytes() {
        encoded = new byte[]{71, -105, 7, 50, 3, -23, 23, -13, -8, -9, 12, -12, -9};
    }

    @Override
    public boolean isValid() {
        return this.intent != null;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        bundle.putParcelable(sKey, this.intent);
    }

    public void readFromBundle(Bundle bundle) {
        // The plain cast throws ClassCastException if a non-Intent value sits under the key; an
        // absent key leaves intent null.
        this.intent = (Intent) bundle.get(sKey);
    }
}
