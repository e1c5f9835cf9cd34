/*
 * Moves one value of several possible types through a Bundle under a single key, rebuilt from the
 * byte table with the fixed argument -1. writeToBundle picks the typed put by testing the value's
 * class in a fixed order, and readFromBundle takes back whatever object sits under that key.
 * isValid requires only a non-null value.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class ObjectBundle implements BundleStateful {
    private static final byte[] encoded = {24, -107, -125, -117, -16, 16, 14, -11};
    public Object value = null;
    private static int flowCounterA = 0;
    private static int flowCounterB = 1;

    // Builds the bundle key from the encoded table.
    private static String decodeKey(short key1) {
        byte[] bytes = new byte[5];
        int bytesIndex = -1;
        int aIndex = 118;
        // With key1 = -1 the walk reads from table index 4 onward; five bytes come out, each step
        // adding an entry and subtracting 5.
        int bIndex = key1 + 4;
        while (true) {
            bytesIndex++;
            bytes[bytesIndex] = (byte) aIndex;
            if (bytesIndex == 4) {
                return new String(bytes, 0);
            }
            bIndex++;
            aIndex = (aIndex + encoded[bIndex]) - 5;
            int i = flowCounterA + 77;
            flowCounterB = i % 128;
        }
    }

    @Override
    public boolean isValid() {
        return this.value != null;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        // A null value or a null bundle writes nothing and leaves the bundle unchanged.
        if (this.value != null) {
            if (bundle != null) {
                // Order matters: Integer, Boolean, String, Double and Float are also Serializable,
                // but the earlier branches catch them first, and a value that is both Parcelable
                // and Serializable is stored as Parcelable. A value matching no branch is skipped.
                if (this.value instanceof Integer) {
                    bundle.putInt(decodeKey((short) -1).intern(), ((Integer) this.value).intValue());
                } else if (this.value instanceof Boolean) {
                    bundle.putBoolean(decodeKey((short) -1).intern(), ((Boolean) this.value).booleanValue());
                } else if (this.value instanceof String) {
                    int i = flowCounterB + 65;
                    flowCounterA = i % 128;
                    bundle.putString(decodeKey((short) -1).intern(), (String) this.value);
                } else if (this.value instanceof Double) {
                    int i = flowCounterB + 5;
                    flowCounterA = i % 128;
                    bundle.putDouble(decodeKey((short) -1).intern(), ((Double) this.value).doubleValue());
                } else if (this.value instanceof Float) {
                    int i2 = flowCounterB + 49;
                    flowCounterA = i2 % 128;
                    bundle.putFloat(decodeKey((short) -1).intern(), ((Float) this.value).floatValue());
                } else if (this.value instanceof Parcelable) {
                    int i2 = flowCounterA + 45;
                    flowCounterB = i2 % 128;
                    bundle.putParcelable(decodeKey((short) -1).intern(), (Parcelable) this.value);
                } else if (this.value instanceof Serializable) {
                    int i2 = flowCounterA + 67;
                    flowCounterB = i2 % 128;
                    bundle.putSerializable(decodeKey((short) -1).intern(), (Serializable) this.value);
                }
            }
        }
    }

    public void readFromBundle(Bundle bundle) {
        if (bundle != null) {
            // Setting this class's loader lets custom Parcelable or Serializable classes under the
            // key be resolved when the bundle is unparceled.
            bundle.setClassLoader(ObjectBundle.class.getClassLoader());
            Object obj = bundle.get(decodeKey((short) -1).intern());
            // A missing or null entry keeps the previous value instead of clearing it.
            if (obj != null) {
                this.value = obj;
            }
        }
    }
}
