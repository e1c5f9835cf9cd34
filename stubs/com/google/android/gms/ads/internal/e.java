/*
 * Stand-in for a Google Mobile Ads internal utility type that ll.java passes on.
 */
package com.google.android.gms.ads.internal;

public class e {
}
