package com.uc.addon.sdk.remote;

import android.content.Intent;

/**
 * Message carrying an Intent read from an IntentState.
 */
public class IntentWrapper implements Message2 {
    public Intent intent;

    public int type() {
        return 1100;
    }
}
