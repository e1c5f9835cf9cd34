/*
 * Stand-in for the Google Mobile Ads internal marker annotation on ll.java.
 */
package com.google.android.gms.internal;

public @interface ou {
}
