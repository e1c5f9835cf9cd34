package com.uc.addon.sdk.remote;

/**
 * Message carrying a key and an int value.
 */
public class KeyValueMessage implements Message2 {
    public String key;
    public int value;

    public int type() {
        return 1800;
    }
}
