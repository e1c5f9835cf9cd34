/*
 * Writes a title, a url and an enabled flag into a Bundle, using three keys decoded once in the
 * static initializer. The flag goes out as int 1 or 0 rather than a boolean, so a reader must use
 * getInt. isValid requires title and url both to be non-empty, as judged by TextUtils.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.text.TextUtils;

public class TitleUrlFlagBundle implements BundleStateful {
    private static byte[] encoded = null;
    private static String enabledKey;
    private static int sKeyLength = 1;
    private static String titleKey;
    private static String urlKey;
    public boolean enabled;
    public String title;
    public String url;

    static {
        // encoded is assigned here rather than at its declaration, so this call must come before
        // the three decodeKey calls that read it.
        initEncodedBytes();
        titleKey = decodeKey(5, 0).intern();
        // The start argument for urlKey comes from encoded[1], so editing that entry moves this
        // key.
        urlKey = decodeKey((byte) (encoded[1] + 1), 1).intern();
        enabledKey = decodeKey(0, 1).intern();
    }

    // Builds a bundle key from the encoded table.
    private static String decodeKey(int key1, int loop) {
        // The result has loop+6 bytes; it starts at 107 and reads from index 15 - key1 onward,
        // subtracting each entry and 3.
        byte[] bytes = new byte[(loop + 6)];
        int bytesIndex = -1;
        int aIndex = 107;
        int bIndex = 14 - key1;
        while (true) {
            bytesIndex++;
            bytes[bytesIndex] = (byte) aIndex;
            bIndex++;
            if (bytesIndex == loop + 5) {
                return new String(bytes, 0);
            }
            if ((sKeyLength + 105) % 2 != 0) {
            }
            aIndex -= encoded[bIndex];
            aIndex += (-1 * 3);
        }
    }

    private static void initEncodedBytes() {
        encoded = new byte[]{120, 10, -23, -115, 3, -23, 23, -15, 3, -23, 3, -23, 23, -13, 2, 3, -23, 23, -17, 3, -14};
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(this.title) && !TextUtils.isEmpty(this.url);
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        bundle.putString(titleKey, this.title);
        bundle.putString(urlKey, this.url);
        // The boolean is stored as an int, 1 for true and 0 for false.
        bundle.putInt(enabledKey, this.enabled ? 1 : 0);
    }
}
