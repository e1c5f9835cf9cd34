/*
 * Server-side base for PairCallback. asInterface returns the local object for an in-process binder
 * or wraps a remote one in ResizeListenerProxy, and onTransact turns transaction 1 into a setSize
 * call. The descriptor string is rebuilt from encodedBytes by decodeString each time it is used.
 */
package com.uc.addon.sdk.remote.protocol;

public abstract class ResizeListenerStub extends android.os.Binder implements com.uc.addon.sdk.remote.protocol.PairCallback
{
	private static final byte[] encodedBytes = new byte[] { 47, 43, -12, -50, 9, -5, -66, 68, -21, -56, 48, 0, -3, 8, -4, -67, 66, -18, 4, -64, 65, -16, 5, -1, 2, -18, -58, 63, -1, -6, 2, -8, -15, 9, -6, -65, 24, -8, 34, -11, 8, 0, -11, -23, 30, -22, 16, -18, -28, 26, 7, -2, -18, 6, -12, 10 };
	private static int guardA = 0;
	private static int guardB = 1;
	/**
	 * Produces offset*4+53 bytes, starting at seed*4+99. Each next byte adds the table entry from
	 * index 4-bound*4 onward, moving one entry per byte, plus 3.
	 */
	private static String decodeString(final short seed, final byte offset, final int bound)
	{
		final byte[] encoded = ResizeListenerStub.encodedBytes;
		final int count = offset * 4 + 53;
		final byte[] bytes = new byte[count];
		int rollingIndex = 3 - bound * 4;
		int rollingValue = seed * 4 + 99;
		int inner = 0;
		do
		{
			bytes[inner++] = (byte)rollingValue;
			if (inner == count)
				return new String(bytes, 0);
			rollingValue = (rollingValue + encoded[++rollingIndex] + 3);
		} while (true);
	}
	public static com.uc.addon.sdk.remote.protocol.PairCallback asInterface(final android.os.IBinder binder)
	{
		// A null binder gives a null callback rather than a proxy.
		if (binder == null)
		{
			final int step = guardB + 111;
			guardA = step % 128;
			if ((step % 2) != 0)
			{
			}
			return null;
		}
		final byte seed = ResizeListenerStub.encodedBytes[11];
		final android.os.IInterface local = binder.queryLocalInterface(ResizeListenerStub.decodeString((byte)seed,
				(byte)seed, (byte)seed).intern());
		if (local != null)
		{
			final int step = guardB + 81;
			guardA = step % 128;
			if ((step % 2) != 0)
			{
			}
			// If a local object under this descriptor does not implement PairCallback, the code
			// falls through and wraps the binder in a proxy.
			if (local instanceof com.uc.addon.sdk.remote.protocol.PairCallback)
			{
				final int next = guardA + 3;
				guardB = next % 128;
				return (com.uc.addon.sdk.remote.protocol.PairCallback) local;
			}
		}
		return new com.uc.addon.sdk.remote.protocol.ResizeListenerProxy(binder);
	}

	@Override
	public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, final int flags)
			throws android.os.RemoteException
	{
		boolean result = false;
		switch (code)
		{
		case 1:
		{
			final byte seed = ResizeListenerStub.encodedBytes[11];
			data.enforceInterface(ResizeListenerStub.decodeString((byte)seed, (byte)seed,
					(byte)seed).intern());
			// Java evaluates arguments left to right, so the first readInt is width and the second
			// is height, matching the proxy's write order.
			this.setSize(data.readInt(), data.readInt());
			reply.writeNoException();
			result = true;
		}
		break;

		// Answers the framework's descriptor query with the same string that case 1 enforces.
		case INTERFACE_TRANSACTION:
		{
			final byte seed = ResizeListenerStub.encodedBytes[11];
			reply.writeString(ResizeListenerStub.decodeString((byte)seed, (byte)seed, (byte)seed).intern());
			result = true;
		}
		break;

		default:
		{
			result = super.onTransact(code, data, reply, flags);
		}
		break;
		}

		return result;
	}

	@Override
	public android.os.IBinder asBinder() {
		return this;
	}
}
