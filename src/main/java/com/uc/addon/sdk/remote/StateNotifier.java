/*
 * Runnable that reports one AddonState change for a session to every listener still reachable
 * through the weak references in AddonService.pendingStates.
 */
package com.uc.addon.sdk.remote;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import com.uc.addon.sdk.remote.AddonService.AddonState;

class StateNotifier implements Runnable {
    private RemoteSession session;
    private AddonState state;

    StateNotifier(AddonState state, RemoteSession session) {
        this.state = state;
        this.session = session;
    }

    @Override
    public void run() {
        // The list's monitor is held for the whole walk, so adding or removing entries elsewhere
        // under that monitor waits until every listener has run.
        synchronized (AddonService.pendingStates) {
            Iterator<WeakReference> it = ((ArrayList<WeakReference>) AddonService.pendingStates).iterator();
            while (it.hasNext()) {
                WeakReference ref = it.next();
                // Null or cleared references are skipped but left in the list.
                RemoteListener2 listener = ref != null ? (RemoteListener2) ref.get() : null;
                if (listener != null) {
                    switch (this.state) {
                        case CONNECTED:
                            listener.onConnected(this.session);
                            continue;
                        case DISCONNECTED:
                            listener.onDisconnected(this.session);
                            continue;
                        case STARTED:
                            // STARTED calls onStart without the session.
                            listener.onStart();
                            continue;
                        default:
                            continue;
                    }
                }
            }
        }
    }
}
