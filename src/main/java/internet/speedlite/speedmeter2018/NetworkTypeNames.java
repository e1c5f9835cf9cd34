package internet.speedlite.speedmeter2018;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Describes the network for the JSON that NetworkMetrics collects.
 */
public class NetworkTypeNames {

    /**
     * The active network's type and subtype names, e.g. "MOBILE/LTE", or "" when there is none.
     */
    public static String getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            return "";
        }
        String subtype = info.getSubtypeName();
        return info.getTypeName() + (subtype == null || subtype.isEmpty() ? "" : "/" + subtype);
    }
}
