/*
 * Returns true for null or zero-length strings; a string of only whitespace counts as non-empty.
 */
package com.uc.addon.sdk.remote.protocol;

public class StringChecker {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
