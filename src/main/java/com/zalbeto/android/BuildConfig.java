package com.zalbeto.android;

/**
 * Version of this SDK. Elections between host apps pick the highest VERSION_CODE.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
