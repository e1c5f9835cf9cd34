/*
 * Turns each onResult call into a single invoke, with no reply callback: the name becomes the
 * bundle's title, the value its url, and enabled is always true.
 */
package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.IBrowserCallback;
import com.uc.addon.sdk.remote.protocol.TitleUrlFlagBundle;

/**
 * Sends a JavaScript call result back to the browser as a TitleUrlFlagBundle, through the base client's
 * invoke.
 */
public class JsCallSender extends AddonBaseClient implements RemoteListener {
    private static int seed4 = 1;
    private static final byte[] encodedKey = {111, 56, -12, 1, -2, -17, 11, -6, 1, 15, -20, -1, 19, -19};

    // Rebuilds a string from the running differences stored in encodedKey.
    private static String decode(short len, int start, int shift) {
        // The output length is 11 minus four times len. The first char code is 97 plus twice
        // start, and each later code subtracts the next key byte, reading from index 4 - 3*shift
        // onward.
        int n = 11 - (len * 4);
        byte[] key = encodedKey;
        byte[] b = new byte[n];
        int dst = b.length - 1;
        int i = start * 2;
        int c = 97 + i;
        int index = 3 - (shift * 3);
        int j = 0;
        while (true) {
            index++;
            b[j] = (byte) c;
            if (j != dst) {
                j++;
                c -= key[index];
            } else {
                return new String(b, 0);
            }
        }
    }

    public JsCallSender(IBrowserCallback browser) {
        super(browser);
    }

    @Override
    public void onResult(String name, String value) {
        TitleUrlFlagBundle request = new TitleUrlFlagBundle();
        request.title = name;
        request.url = value;
        request.enabled = true;
        // encodedKey[3] is 1, so all three arguments are 0, which gives an 11-character name built
        // from key bytes 4 to 13.
        invoke(decode((byte) (encodedKey[3] - 1), (byte) (encodedKey[3] - 1), (byte) (encodedKey[3] - 1)).intern(), request, null);
    }
}
