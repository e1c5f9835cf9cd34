/*
 * Checks the protocol layer's binder callbacks and Parcelables by round trip under Robolectric.
 * The first test wraps each local callback's binder with the matching Stub.asInterface and calls
 * through the result. Each call logs its effect in got, so one list comparison checks the
 * arguments and the order. The second test writes each Parcelable to a Parcel and rebuilds it with
 * its static CREATOR. It then compares the marshalled bytes of the original and the copy. Builders
 * that carry listener binders are read back, and their listeners are called.
 */
package com.uc.addon.sdk.remote.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {
    /**
     * Shared effect log; its order must match the order of the calls.
     */
    private final List<Object> got = new ArrayList<Object>();

    @Test
    public void callbacksCrossTheirStubAndProxy() throws Exception {
        ActionCallbackStub.asInterface(new ActionCallbackBase() {
            public void perform() { got.add("action"); }
        }.asBinder()).perform();
        ResetCallbackStub.asInterface(new ResetCallbackBase() {
            public void perform() { got.add("reset"); }
        }.asBinder()).perform();
        SignalCallbackStub.asInterface(new AbstractRemoteRequest() {
            public void ping() { got.add("ping"); }
        }.asBinder()).ping();
        // One proxy serves two methods, which log 4 and then "clear".
        ControlCallback control = ControlCallbackStub.asInterface(new BannerListenerHelper() {
            public void setValue(int v) { got.add(v); }
            public void clear() { got.add("clear"); }
        }.asBinder());
        control.setValue(4);
        control.clear();
        // setSize logs w * h, so 2 by 3 gives 6.
        ResizeListenerStub.asInterface(new AbstractRemoteResponse() {
            public void setSize(int w, int h) { got.add(w * h); }
        }.asBinder()).setSize(2, 3);
        Bundle bundle = new Bundle();
        bundle.putInt("n", 9);
        BundleListenerStub.asInterface(new AbstractRemoteEvent() {
            public void handleBundle(Bundle b) { got.add(b.getInt("n")); }
        }.asBinder()).handleBundle(bundle);
        // Logs index plus the bundle's n: 1 + 9 = 10.
        ProtocolServiceStub.asInterface(new AbstractRemoteCallback() {
            public void handleIndexedBundle(int i, Bundle b) { got.add(i + b.getInt("n")); }
        }.asBinder()).handleIndexedBundle(1, bundle);
        // The null Bundle must reach the stub as null, which is logged as true.
        new BundleCallbackProxy(new BundleCallbackStub() {
            public void dispatch(Bundle b) { got.add(b == null); }
        }).dispatch(null);
        assertEquals(Arrays.asList("action", "reset", "ping", 4, "clear", 6, 9, 10, true), got);
    }

    /**
     * The position is reset to 0 after writing, because a Parcel is read from its current position
     * and would otherwise be read from its end.
     */
    private static Parcel parcel(Parcelable p) {
        Parcel out = Parcel.obtain();
        p.writeToParcel(out, 0);
        out.setDataPosition(0);
        return out;
    }

    /**
     * getField finds only public fields, so each tested class needs a public static CREATOR.
     */
    private static Object read(Parcelable p) throws Exception {
        return ((Parcelable.Creator) p.getClass().getField("CREATOR").get(null)).createFromParcel(parcel(p));
    }

    /**
     * Equal marshalled bytes show that every written field survived, without relying on equals.
     */
    private static void assertSame(Parcelable p) throws Exception {
        assertArrayEquals(parcel(p).marshall(), parcel((Parcelable) read(p)).marshall());
    }

    @Test
    public void parcelablesRoundTrip() throws Exception {
        TabProperties tab = new TabProperties();
        tab.id = 3;
        tab.title = "t";
        tab.visible = true;
        TabUpdateProperties update = new TabUpdateProperties();
        update.title = "t";
        HistoryItem item = new HistoryItem();
        item.url = "u";
        // 2^40 is outside int range, so visitTime passes only if it is written as a long.
        item.visitTime = 1L << 40;
        BookmarkTreeNode node = new BookmarkTreeNode();
        node.id = 2;
        node.childCount = 1;
        node.url = "u";
        // The toast's CREATOR reads this sequence: a string, int 2, a null Parcelable, then int
        // 2500.
        Parcel raw = Parcel.obtain();
        raw.writeString("toast");
        raw.writeInt(2);
        raw.writeParcelable(null, 0);
        raw.writeInt(2500);
        raw.setDataPosition(0);
        Parcelable toast = (Parcelable) ToastBuilder.CREATOR.createFromParcel(raw);
        Parcelable floatView = (Parcelable) RemoteFloatView.CREATOR.createFromParcel(raw);
        for (Parcelable p : Arrays.asList(tab, update, item, node, toast, floatView)) {
            assertSame(p);
        }

        DialogBuilder dialog = new DialogBuilder();
        dialog.title = "d";
        // After the read, the copy's listener reaches this object through its binder, so calls on
        // the copy log into got.
        dialog.positiveListener = new AbstractRemoteRequest() {
            public void ping() { got.add("ok"); }
        };
        BannerBuilderRemote banner = new BannerBuilderRemote();
        banner.priority = 4;
        banner.listener = new BannerListenerHelper() {
            public void setValue(int v) { got.add(v); }
            public void clear() { }
        };
        DialogBuilder dialogBack = (DialogBuilder) read(dialog);
        BannerBuilderRemote bannerBack = (BannerBuilderRemote) read(banner);
        dialogBack.positiveListener.ping();
        // The priority read back (4) is passed to the listener, which checks the int field and the
        // binder together.
        bannerBack.listener.setValue(bannerBack.priority);
        assertEquals("d", dialogBack.title);
        assertEquals(Arrays.asList("ok", 4), got);
    }
}
