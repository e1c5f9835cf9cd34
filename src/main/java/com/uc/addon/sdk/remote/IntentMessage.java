/*
 * Wraps an Intent delivered inside a Bundle. The constructor passes the bundle's non-null test to
 * ProtocolLookup.check together with a message from decodeIntentKey. It then lets an IntentBundle
 * read the bundle and keeps the resulting intent.
 */
package com.uc.addon.sdk.remote;

import android.content.Intent;
import android.os.Bundle;

import com.uc.addon.sdk.remote.protocol.IntentBundle;
import com.uc.addon.sdk.remote.protocol.ProtocolLookup;

public class IntentMessage implements Message2 {

  public Intent intent;


  private static int decodeOffset = 0;
  private static int decodeStep = 1;

  /**
   * Produces 14 bytes, starting at 98 and adding encodedKeys[i] - 2 for i from 4 upward; for
   * example, a delta of 5 raises the value by 3.
   */
  private static String decodeIntentKey() {
    byte[] data = encodedKeys;
    byte[] chars = new byte[14];
    int index = 4;
    int value = 98;
    int pos = 0;

    while (true) {
      chars[pos] = (byte) value;
      pos++;
      if (pos == 14) {
        return new String(chars, 0);
      }
      byte delta = data[index];
      int step = decodeOffset + 15;
      decodeStep = step % 128;
      value = value + delta - 2;
      index++;
      int next = decodeStep + 55;
      decodeOffset = next % 128;
    }
  }

  private static final byte[] encodedKeys = new byte[]{(byte) 17, (byte) 34, (byte) 125, (byte) -53, (byte) 21, (byte) -5, (byte) -8, (byte) 10, (byte) -5, (byte) -67, (byte) 75, (byte) 12, (byte) -81, (byte) 80, (byte) 9, (byte) -7, (byte) 2};

  public IntentMessage(Bundle bundle) {
    ProtocolLookup.check(bundle != null, decodeIntentKey().intern());
    IntentBundle intentBundle = new IntentBundle();
    intentBundle.readFromBundle(bundle);
    this.intent = intentBundle.intent;
  }

}
