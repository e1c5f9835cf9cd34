/*
 * Holds one browser connection. init reads client credentials from the browser callback, then
 * builds a RemoteMessageDispatcher and several client objects that all wrap that same callback.
 * Other classes reach these objects through the session's fields: DispatchTask goes through core
 * and CrashHandler goes through registry. Every such field is null until init runs.
 */
package com.uc.addon.sdk.remote;

import android.os.Handler;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.IBrowserCallback;

public class RemoteSession
{
    private static final byte[] ENCODED = new byte[]{30, -71, 11, 20, -3, -20, 29, -40, 2, -5, 0, -10, 2, 33, -52, -5, 27, -39, -2, 7,
            -7, -19, -5, 9, -19, 13, -15, -23, 12, -6, -21, 12, 4, -5, -4, -32, 24, -4, -7, -13, 13, -15, -23, 11, -4,
            4, -31, 3, 9, -10, 5, -16, -13, -17, -3, 58, -44, 13, -15, -39, 8, -12, -8, 2, 50, -64, -10, -11, 10, -14,
            -11, 65, -56, -7, -22, 6, -11, -4, 59, -32, -10, -13, 2, -1, 1, -3, -20, 31, -22, -7, -13, 5, -11, -3, 18,
            -24, -17, 3, -18, 5, -19, -2, 1, 0, 49, -58, -17, -4, -11, 10, -14, -11, 65, -26, -49, -4, -11, 10, -24, -1,
            -18, 5, -19, -2, 1, 0, 49, -56, -20, -5, 61, -24, -39, -22, 6, -18, 8, -16, -10, 39, -25, -18, 8, -11, -3,
            -18, -3, -20, 28, -43, 1, -6, 10, -13, 21, -23, -18, -9, 8, 1, -7, -7, -22, 6, -18, 8, -16, -10, 13, -15,
            -23, 11, -6, 6, -14, -12, -2, 1, -8, -5, -16, -4, 47, -6, 6, -14, -12, -2, 1, -4, -2, -2, 1, -27, 7, -1};
    static private int decodeSeed = 159;     static private int decodeOffset = 0; static private int decodeStep = 1;
    /**
     * Both clientSecret and clientId stay null when listNames returns null or throws
     * RemoteException.
     */
    private String clientSecret;
    private String clientId;
    private AddonService service;
    /**
     * Keeps the handler that init received; among the objects built in init, only
     * RemoteHandlerHolder is handed it directly.
     */
    public Handler handler;
    RemoteMessageDispatcher core;

    public TabInfoProvider requestRouter;

    public RemoteMarker eventBridge;

    public RemoteSink dispatcher;

    public RemoteListener registry;

    public AddonProtocolV3 bridge;

    public AddonProtocolV1 broadcaster;

    public AddonProtocolV2 syncReceiver;

    final void init( IBrowserCallback browserCallback, AddonService service, Handler handler )
    {
        this.service = service;
        this.handler = handler;
        try
        {
            // A non-null array needs at least two entries, otherwise names[1] throws
            // ArrayIndexOutOfBoundsException, which this catch does not handle.
            String names[] = browserCallback.listNames();
            if ( names != null )
            {
                clientId = names[0];
                clientSecret = names[1];
            }
        }
        catch ( RemoteException e )
        {
            // A RemoteException is only printed, and the rest of init still builds every
            // component.
            e.printStackTrace();
        }

        // core is created and initialized first because RemoteTabProvider takes it as a
        // constructor argument.
        core = new RemoteMessageDispatcher( browserCallback );
        core.initialize( service, this );
        requestRouter = new RemoteTabProvider( browserCallback, core );
        eventBridge = new RemoteHandlerHolder( browserCallback, handler );
        dispatcher = new MainThreadSink( browserCallback );
        registry = new JsCallSender( browserCallback );
        bridge = new AddonClientV3( browserCallback );
        broadcaster = new AddonClientV1( browserCallback );
        syncReceiver = new AddonClientV2( browserCallback );
    }
}
