/*
 * Stand-in for the relocated copy of the support library's WakefulBroadcastReceiver that the
 * zalbeto SDK imports. It is the same class as the android.support.v4 stand-in.
 */
package cluifyshaded.android.support.v4.content;

public abstract class WakefulBroadcastReceiver extends android.support.v4.content.WakefulBroadcastReceiver {
}
