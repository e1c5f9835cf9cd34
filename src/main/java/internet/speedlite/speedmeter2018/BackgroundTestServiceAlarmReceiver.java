/*
 * Starts BackgroundTestService for each broadcast it receives, such as the alarm the boot receiver
 * schedules, without reading anything from the incoming intent.
 */
package internet.speedlite.speedmeter2018;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class BackgroundTestServiceAlarmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, BackgroundTestService.class);
        context.startService(serviceIntent);
    }

}
