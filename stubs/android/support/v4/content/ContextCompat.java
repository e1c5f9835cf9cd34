/*
 * Stand-in for the Android support library's ContextCompat, which registries serve only as an
 * AAR, and Maven puts no AAR on a class path: only the permission check that NetworkMetrics calls.
 */
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
