/*
 * Moves a single DownloadTask into and out of a Bundle under one key decoded from ENCODED, so
 * reads match writes.
 */
package com.uc.addon.sdk.remote;

import android.os.Bundle;

import com.uc.addon.sdk.remote.protocol.BundleStateful;

public class DownloadTaskBundle implements BundleStateful
{
	private static final byte[] ENCODED = new byte[] { 28, -80, 39, 105, -10, -7,
			10, 3, -2, 15, -2, 6, -20, 20, -17, 9, 13, -5, -18 };

	/**
	 * Yields 16 bytes starting at 100; each next byte is value - ENCODED[index] + 1, with reading
	 * starting at ENCODED[offset+5].
	 */
	private static String decodeString(int offset) {
		byte[] data = ENCODED;
		int index = offset + 4;
		byte[] chars = new byte[16];
		int value = 100;
		int pos = 0;
		while (true) {
			index++;
			chars[pos] = (byte) value;
			if (pos == 15) {
				return new String(chars, 0);
			}
			value = value - data[index] + 1;
			pos++;
		}
	}

	public DownloadTask task;

	@Override
	public boolean isValid() {
		return this.task != null && this.task.url != null;
	}

	public void readFromBundle(Bundle bundle) {
		// The class loader must be set first so the Bundle can unmarshal the DownloadTask
		// parcelable.
		bundle.setClassLoader(DownloadTask.class.getClassLoader());
		this.task = (DownloadTask) bundle.getParcelable(
				decodeString(-1).intern());
	}

	@Override
	public void writeToBundle(Bundle bundle) {
		bundle.putParcelable(
				decodeString(-1).intern(),
				this.task);
	}
}
