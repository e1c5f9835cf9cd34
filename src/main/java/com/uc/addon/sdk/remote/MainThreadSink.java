/*
 * Hands the browser callback to AddonBaseClient and implements the RemoteSink marker;
 * RemoteSession.init creates one per session as its dispatcher.
 */
package com.uc.addon.sdk.remote;

import android.os.Handler;
import android.os.Looper;

import com.uc.addon.sdk.remote.protocol.IBrowserCallback;

/**
 * Remote sink that holds a handler bound to the main looper.
 */
public class MainThreadSink extends AddonBaseClient implements RemoteSink
{
	private static final byte[] ENCODED = { 60, 124, 101, -49, 4, 19, -9, 8, 1, -13, 20, 6, -14, 15, 9, -24, 7, 13, 10, -7, 0,
			5, -12, 5, -3, 23, -17, 20, -6, 4, 19, -9, 8, 1, -13, 4, 5, 2, -3, 7, 13, 10, -7, 0, 5, -12, 5, -3, 23, -17,
			20, -6, 4, 19, -9, 8, 1, -13, 21, -11, 4, 4, 12, 3, -19, 7, 13, 10, -7, 0, 5, -12, 5, -3, 22, 3, -17, 21, 3,
			0, -18, 15, -1, 12, 3, -13, 11, -7, 15, 9, -7, 2, 4, 19, -9, 8, 1, -13, 6, 0, 15, -9, 11, -5, -4, 7, 13, 10,
			-7, 0, 5, -12, 5, -3, 23, -17, 20, -6, 4, 19, -9, 8, 1, -13, 22, 3, -17, 19, 4, -19, 7, 13, 10, -7, 0, 5,
			-12, 5, -3, 23, -17, 20, -6, 4, 19, -9, 8, 1, -13, 19, -13, 22, 0, -12, -4, 7, 13, 10, -7, 0, 5, -12, 5, -3,
			23, -17, 20, -6, 4, 19, -9, 8, 1, -13, 21, -11, 16, 3, -17, 19, 4, -19, 7, 13, 10, -7, 0, 5, -12, 5, -3, 23,
			-17, 20, -6 };
	private static int decodeSeed = 33;
	private Handler mainHandler;
	
	public MainThreadSink( IBrowserCallback browserCallback )
	{
		super( browserCallback );
		// Binding to Looper.getMainLooper() makes anything posted to mainHandler run on the
		// application's main thread, whichever thread constructed this sink.
		mainHandler = new Handler( Looper.getMainLooper() );
	}
	
}
