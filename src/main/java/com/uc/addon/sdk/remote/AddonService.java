package com.uc.addon.sdk.remote;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * The add-on's bound service. A browser binds it, and each calling process gets one RemoteSession.
 */
public class AddonService extends Service {
    public enum AddonState { CONNECTED, DISCONNECTED, STARTED }

    /**
     * WeakReferences to RemoteListener2 objects that are told of state changes on the main looper.
     */
    public static final ArrayList pendingStates = new ArrayList();

    final SparseArray<RemoteSession> sessions = new SparseArray<RemoteSession>();
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        notifyState(null, AddonState.STARTED);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinderStub(this);
    }

    void notifyState(RemoteSession session, AddonState state) {
        handler.post(new StateNotifier(state, session));
    }
}
