package com.uc.addon.sdk.remote;

/**
 * Message carrying a name and an int value.
 */
public class NameValueMessage implements Message2 {
    public String name;
    public int value;

    public int type() {
        return 1900;
    }
}
