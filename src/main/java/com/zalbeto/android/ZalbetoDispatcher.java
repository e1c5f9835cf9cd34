package com.zalbeto.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.state.ConfigEvent$;

/**
 * Receives the ConfigLoad broadcast of ApiReadConfigTask and reschedules every task with the
 * loaded configuration.
 */
public class ZalbetoDispatcher extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ZalbetoService.scheduleAll(context, ZalbetoConfiguration$.MODULE$.apply(ConfigEvent$.MODULE$.fromIntent(intent).conf(), context));
    }
}
