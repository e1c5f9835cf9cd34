package internet.speedlite.speedmeter2018;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The background crowd test that the alarm starts: the same probe and measurement as Main, off
 * the main thread, with the NetworkMetrics collected beside it. It re-arms the next alarm and
 * stops itself.
 */
public class BackgroundTestService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Context context = getApplicationContext();
        if (!mayRun(context)) {
            finish(context, startId);
            return START_NOT_STICKY;
        }
        Main.requestLocation(context);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bundle result = Main.runTest(context);
                JSONObject report = collectMetrics(context);
                try {
                    if (result != null) {
                        JSONObject measured = new JSONObject();
                        for (String key : result.keySet()) {
                            measured.put(key, result.get(key));
                        }
                        report.put("result", measured);
                    }
                } catch (JSONException e) {
                    Log.e("background test", "result not stored", e);
                }
                // The run's network metrics, with the result under "result" when one was measured.
                Log.i("background test", report.toString());
                BackgroundTestSettings.setBackgroundTestLastRun(context, System.currentTimeMillis());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(context, startId);
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * Crowd testing on, a positive interval, the app not in use, and the network that bg_net_type
     * asks for: 1 Wi-Fi only, any other value any connection.
     */
    static boolean mayRun(Context context) {
        if (!BackgroundTestSettings.isCrowdTesting(context) || BackgroundTestSettings.getBgInterval(context) <= 0
                || BackgroundTestSettings.isAppIsWorking(context)) {
            return false;
        }
        int connType = Main.getConnType(context);
        return connType != 0 && (BackgroundTestSettings.getBgNetType(context) != 1 || connType == 1);
    }

    static JSONObject collectMetrics(Context context) {
        JSONObject metrics = new JSONObject();
        NetworkMetrics.putNetworkOperator(context, metrics);
        NetworkMetrics.putNetworkOperatorName(context, metrics);
        NetworkMetrics.putNetworkCountryIso(context, metrics);
        NetworkMetrics.putTrafficBytes(metrics);
        NetworkMetrics.putIpAddress(metrics);
        NetworkMetrics.putNetworkInfo(context, metrics);
        NetworkMetrics.putNetworkType(metrics, Main.getConnType(context));
        NetworkMetrics.putNetworkRoaming(context, metrics);
        NetworkMetrics.putOsVersion(metrics);
        NetworkMetrics.putMemoryInfo(context, metrics);
        return metrics;
    }

    private void finish(Context context, int startId) {
        // Re-arms the next run with the boot receiver's own scheduling.
        new BootCompletedIntentReceiver().onReceive(context, new Intent());
        stopSelf(startId);
    }
}
