/*
 * Gives an add-on tab access over the base client's invoke. initKeys and getTab block: each clears
 * result, sends a request with a wait callback, and waits up to three seconds on lock until that
 * callback stores a TabProperties and notifies. sendJsCall wraps a script, may register its
 * CommandHandler with the dispatcher, and sends without waiting. fetchValue returns at once, and
 * its value later reaches the ValueCallback on the main thread.
 */
package com.uc.addon.sdk.remote;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import java.lang.reflect.Field;

import com.uc.addon.sdk.remote.protocol.CountState;
import com.uc.addon.sdk.remote.protocol.IBrowserCallback;
import com.uc.addon.sdk.remote.protocol.JSParam;
import com.uc.addon.sdk.remote.protocol.ParamBundle;
import com.uc.addon.sdk.remote.protocol.ProtocolLookup;
import com.uc.addon.sdk.remote.protocol.TabProperties;
import com.uc.addon.sdk.remote.protocol.StringChecker;

public class RemoteTabProvider extends AddonBaseClient implements TabInfoProvider {
    private static final byte[] encodedStrings = {93, -98, 104, -97, 12, 0, 20, 20, -14, 15, -74, 70, 1, 16, -68, 80, -81, 69, 6, -66, 81, 10, -6, 3, 5, 20, -8, 9, 2, -12, 11, 11, -13, 10, 12, 6, 8, -19, 20, -11, 12, 0, 20, 20, -14, 15, -74, 77, -6, 24, -18, 21, -13, 18, -6, 10, 7, -81, 70, 1, 16, -68, 80, -81, 69, 6, -66, 81, 10, -6, 3, -73, 82, 6, -79, 72, 11, 6, 7, 8, -86, 86, 4, 1, -6, 8, -4, 5, 20, -8, 9, 2, -12, 20, -12, 9, 1, -3, 8, 14, 11, -6, 8, 0, 1, 11, 1, 8, -4, -68, 68, 20, -8, -68, 73, -2, 11, 6, -73, 73, 12, 6, -53, -23, 17, -1, -51, 5, 20, -8, 9, 2, -12, 20, -12, 9, 1, -3, 25, -2, 5, 20, -8, 9, 2, -12, 22, -10, 11, 5, 10, -14, -3, 24, -16, 4, 5, 20, -8, 9, 2, -12, 30, -8, 3, 1, -11, 19, 9, 2, 22, 11, 5, 8, -12, -15, -12, 10, -26, 41, 16, 4, 20, -39, 39, 6, -1, 5, 20, -8, 9, 2, -12, 7, 18, -10, -1, 22, -12, -3, 24, -16, 4, 16, -7, 17, 0, -3, -2, -51, 56, 15, 2, 9, -12, 12, 9, -67, 69, 0, -60, 22, 50, 3, -1, 0, -3, 1, 22, -8, 9, 2, -34, 40, -5, 12, 15, 3, -1, 6, -54, 15, 3, -1, -51, 5, 20, -8, 9, 2, -12, 25, -2, -9, 0, 22, -12, -3, 24, -16, 4, 5, 20, -8, 9, 2, -12, 30, -8, 3, 1, -11, 13, 8, 5, 20, -8, 9, 2, -12, 11, 1, 18, -18, 24, -16, 4, 0, 20, 5, 0, 4, -8, 16, 5, 8, -6, 24, -18, 21, -13, 18, -6, 10, 7, -55, -15, 65, 18, -4, -8, 20, -8, 9, 2, -67, 4, 85, 5, 20, -8, 9, 2, -12, 16, 6, -11, 6, -2, -18, 12, -12, 5, 11, -7, 9, 1, -20, 22, 15, -5, 5, 9, 9, 2, 9, -18, 11, 1, 18, -18, 5, 14, 3, -10, 24, -16, 4, 20, 6, 6, -4, -40, -81, 2, 4, 21, 5, 20, -8, 9, 2, -12, 11, 11, -13, 6, 2, 5, 11, 15, -19, 20, -11};
    private static int mask = 249;
    private static int cursor = 0;
    private static int position = 1;
    /**
     * Reply slot written under lock by TabWaitCallback or TabIndexWaitCallback. Null means no
     * reply yet, an invalid reply, or a timeout.
     */
    Object result;
    /**
     * Bound to the main looper, so ValueCallbacks posted by TabValueCallback run on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Monitor shared with the wait callbacks: the blocking calls wait on it and the callbacks
     * notify it.
     */
    Object lock;
    private RemoteMessageDispatcher dispatcher;

    // Rebuilds a string from the running differences stored in encodedStrings.
    private static String decode(byte b, short dst, short src) {
        // The output length is b + 4. The first char code is src + 74, and each later code adds
        // encodedStrings[i] - 3, with i starting at 367 - dst. For example, b = 3 yields seven
        // characters from six deltas.
        int b_size = b + 4;
        int i = 366 - dst;
        int dst2 = -1;
        int src2 = src + 74;
        byte[] encoded_b = encodedStrings;
        byte[] b2 = new byte[b_size];
        int last = b2.length - 1;
        while (true) {
            i++;
            dst2++;
            b2[dst2] = (byte) src2;
            if (dst2 == last) {
                return new String(b2, 0).intern();
            }
            int delta = encoded_b[i];
            cursor = (position + 85) % 128;
            src2 = src2 + delta - 3;
            position = (cursor + 47) % 128;
        }
    }

    public RemoteTabProvider(IBrowserCallback browser, RemoteMessageDispatcher dispatcher) {
        super(browser);
        this.lock = new Object();
        this.dispatcher = dispatcher;
    }

    /**
     * synchronized on this, so initKeys and getTab never overlap and at most one thread waits on
     * lock. Clearing result first keeps an older reply from being returned.
     */
    @Override
    public synchronized TabProperties initKeys() {
        this.result = null;
        TabWaitCallback callback = new TabWaitCallback(this);
        // lock is taken before invoke, so a reply on another thread blocks until wait releases the
        // monitor. Otherwise a fast reply could notify before the wait begins, and the call would
        // sit out the full timeout.
        synchronized (this.lock) {
            int status = invoke(decode(encodedStrings[167], encodedStrings[0], (byte) (-encodedStrings[123])), null, callback);
            if (status == AddonBaseClient.resultSuccess) {
                try {
                    // Ends on notify or after 3000 ms. A reply that comes after the timeout fills
                    // result once this call has returned, and the next call clears it again. On a
                    // failed send, timeout or interruption, null is returned.
                    this.lock.wait(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return (TabProperties) this.result;
    }

    /**
     * Sends the same command as initKeys, with the tab index in a CountState, and reads the reply
     * through TabIndexWaitCallback.
     */
    @Override
    public synchronized TabProperties getTab(int index) {
        this.result = null;
        TabIndexWaitCallback callback = new TabIndexWaitCallback(this);
        CountState count = new CountState();
        count.count = index;
        synchronized (this.lock) {
            int status = invoke(decode(encodedStrings[167], encodedStrings[0], (byte) (-encodedStrings[123])), count, callback);
            if (status == AddonBaseClient.resultSuccess) {
                try {
                    this.lock.wait(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return (TabProperties) this.result;
    }

    /**
     * Sends nothing when param is null, the script is empty, or the dispatcher has no Context. The
     * first two cases instead pass a rebuilt string to ProtocolLookup.touch. Failures of the
     * reflective class and field lookup propagate to the caller.
     */
    @Override
    public void sendJsCall(int handle, JSParam param, CommandHandler commandHandler) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        boolean handlerRegistered = false;
        ParamBundle callPacket;
        if (param != null) {
            boolean scriptEmpty = StringChecker.isEmpty(param.script);
            if (!scriptEmpty) {
                // The caller's JSParam is changed in place: the script gets a prefix and suffix
                // only when it doesn't already start with that prefix, so a script wrapped once
                // goes out unchanged.
                if (!param.script.startsWith(decode(encodedStrings[167], (short) (encodedStrings[75] - 1), (byte) (mask & 32)))) {
                    param.script = new StringBuilder(decode(encodedStrings[167], (short) (encodedStrings[75] - 1), (byte) (mask & 32))).append(param.script).append(decode(encodedStrings[12], encodedStrings[82], (byte) (-encodedStrings[126]))).toString();
                }
                callPacket = new ParamBundle();
                // Without a handler, url stays unset and flag is false.
                if (commandHandler == null) {
                    callPacket.flag = handlerRegistered;
                } else {
                    // Handlers are keyed by class name. A class is registered with the dispatcher only
                    // the first time, and handlerRegistered tells the far side whether this call
                    // did that.
                    String handlerName = commandHandler.getClass().getName();
                    if (!this.dispatcher.hasHandler(handlerName)) {
                        this.dispatcher.registerHandler(commandHandler);
                        handlerRegistered = true;
                    }
                    callPacket.url = handlerName;
                    callPacket.flag = handlerRegistered;
                }
                callPacket.count = handle;
                callPacket.param = param;
                Context context = this.dispatcher.getContext();
                if (context != null) {
                    position = (cursor + 123) % 128;
                    ApplicationInfo app = context.getApplicationInfo();
                    // Reads a field of the ApplicationInfo by reflection
                    Field f = Class.forName(decode(encodedStrings[162], (short) 164, (byte) (-encodedStrings[123]))).getField(decode(encodedStrings[56], (short) 36, (short) 38));
                    // The field value is cast to String, so a field of another type would throw
                    // ClassCastException here.
                    callPacket.title = (String) f.get(app);
                    // Sent with no callback, so nothing reports whether the browser acted on it.
                    invoke(decode(encodedStrings[21], (short) (55 & mask), (byte) (-encodedStrings[123])), callPacket, null);
                    return;
                }
                return;
            }
            ProtocolLookup.touch(decode((byte) 44, (short) 327, encodedStrings[5]));
            return;
        }
        position = (cursor + 49) % 128;
        ProtocolLookup.touch(decode(encodedStrings[124], (short) 363, encodedStrings[5]));
    }

    /**
     * No timeout applies: if no reply ever arrives, callback is never called.
     */
    @Override
    public void fetchValue(ValueCallback callback) {
        TabValueCallback valueCallback = new TabValueCallback(this, callback);
        invoke(decode(encodedStrings[9], (short) (-encodedStrings[178]), (byte) (-encodedStrings[123])), null, valueCallback);
    }
}
