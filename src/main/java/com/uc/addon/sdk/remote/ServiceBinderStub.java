/*
 * Binder entry point for browser processes. Each caller gets a RemoteSession in service.sessions,
 * keyed by calling pid. registerCallback creates and initialises the session, then reports
 * CONNECTED. sendMessage hands work to that session's handler. reset drops the session and reports
 * DISCONNECTED. A pid must register before its messages are delivered.
 */
package com.uc.addon.sdk.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.BrowserServiceStub;
import com.uc.addon.sdk.remote.protocol.BundleCallback;
import com.uc.addon.sdk.remote.protocol.IBrowserCallback;

class ServiceBinderStub extends BrowserServiceStub {
    private AddonService service;

    ServiceBinderStub(AddonService service) {
        this.service = service;
    }

    private synchronized RemoteSession getOrCreateSession() {
        RemoteSession session = getSession();
        if (session == null) {
            int pid = Binder.getCallingPid();
            // Calls from pid 0 or from this same process get no session, so registerCallback does
            // nothing for them.
            if (!(pid == 0 || pid == android.os.Process.myPid())) {
                session = new RemoteSession();
                this.service.sessions.put(pid, session);
            }
        }
        return session;
    }

    private synchronized RemoteSession getSession() {
        return this.service.sessions.get(Binder.getCallingPid());
    }

    @Override
    public void reset() throws RemoteException {
        RemoteSession session = getSession();
        this.service.sessions.remove(Binder.getCallingPid());
        // If the pid never registered, session is null here and notifyState receives null.
        this.service.notifyState(session, AddonService.AddonState.DISCONNECTED);
    }

    @Override
    public void registerCallback(IBrowserCallback browser) throws RemoteException {
        RemoteSession session = getOrCreateSession();
        if (session != null) {
            session.init(browser, this.service, this.service.handler);
            this.service.notifyState(session, AddonService.AddonState.CONNECTED);
        }
    }

    @Override
    public void sendMessage(String name, Bundle data, BundleCallback callback) throws RemoteException {
        RemoteSession session = getSession();
        if (session != null) {
            // Posting moves the work off the binder thread onto the session's handler. Messages
            // from unregistered pids are dropped.
            session.handler.post(new DispatchTask(session, name, data, callback));
        }
    }
}
