/*
 * Stand-in for a Google Mobile Ads internal type that ll.java names; the ads SDK is not served
 * by any registry this build reaches. It carries no behaviour.
 */
package com.google.android.gms.internal;

public class zzqh {
}
