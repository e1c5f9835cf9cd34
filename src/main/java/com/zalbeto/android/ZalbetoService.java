package com.zalbeto.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cluifyshaded.android.support.v4.content.WakefulBroadcastReceiver;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;

import com.zalbeto.android.ads.AdsFetchTask;
import com.zalbeto.android.api.ApiReadConfigTask;
import com.zalbeto.android.api.ApiSendSingletonDataTask;
import com.zalbeto.android.api.EventUploadTask;
import com.zalbeto.android.core.Logger;
import com.zalbeto.android.internal.WifiScanTask;
import com.zalbeto.android.core.ZalbetoConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.election.ElectionStarter;
import com.zalbeto.android.internal.GarbageCollectorTask;
import com.zalbeto.android.state.ConfigEvent$;
import com.zalbeto.android.state.Delays;
import com.zalbeto.android.task.PeriodicTask;

import java.util.concurrent.TimeUnit;

/**
 * Started by the election: on Won it arms the periodic tasks and reads the configuration at once,
 * on Lost it cancels them. Each task's due time is kept in the SDK's preferences, so a reschedule
 * here or by ZalbetoDispatcher sees when the task is due, whichever instance armed it last.
 */
public class ZalbetoService extends Service {
    private static final ApiReadConfigTask readConfig = new ApiReadConfigTask();
    private static final AdsFetchTask adsFetch = new AdsFetchTask();
    private static final GarbageCollectorTask gc = new GarbageCollectorTask();
    private static final WifiScanTask wifiScan = new WifiScanTask();
    private static final EventUploadTask upload = new EventUploadTask();
    private static final ApiSendSingletonDataTask singletons = new ApiSendSingletonDataTask();
    private static final PeriodicTask[] tasks = {readConfig, adsFetch, gc, wifiScan, upload, singletons};

    /**
     * Arms every task with the configuration in its bundle. A reschedule keeps a task's earlier
     * due time, so neither a new Won nor a configuration load postpones anything.
     */
    static void scheduleAll(Context context, ZalbetoConfiguration conf) {
        Bundle bundle = conf.toBundle();
        Delays d = Delays.MODULE$;
        FiniteDuration[] delays = {d.readConfigDelay(), d.adsFetchDelay(), d.gcDelay(), d.wifiScannerDelay(), conf.uploadDelay(), conf.singletonDataSendInterval()};
        for (int i = 0; i < tasks.length; i++) tasks[i].reschedule(delays[i], bundle, context);
        if (!conf.sendSingletonData()) singletons.cancel(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            Logger.MODULE$.d("ZalbetoService", "Election result " + action, Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), this);
            if (ElectionStarter.MODULE$.ActionElectionWon().equals(action)) {
                // No config event in the intent gives the defaults until the first load.
                ZalbetoConfiguration conf = ZalbetoConfiguration$.MODULE$.apply(ConfigEvent$.MODULE$.fromIntent(intent).conf(), this);
                scheduleAll(this, conf);
                readConfig.schedule(FiniteDuration.apply(0, TimeUnit.SECONDS), Delays.MODULE$.readConfigDelay(), conf.toBundle(), this);
            } else if (ElectionStarter.MODULE$.ActionElectionLost().equals(action)) {
                for (PeriodicTask task : tasks) task.cancel(this);
            }
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
