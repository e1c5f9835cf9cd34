/*
 * Reads the calling app's manifest meta-data Bundle through PackageManager, for types that mix in
 * MetaDataProvider. Lookup failures, including checked ones, propagate unchecked through
 * sneakyThrow.
 */
package com.zalbeto.android.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public abstract class MetaDataHelpers {
  public static void $init$(MetaDataProvider $this) {
  }

  public static Bundle metaData(MetaDataProvider $this, Context context) {
    try {
      // ApplicationInfo.metaData is null when the manifest declares no meta-data.
      return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows any exception, checked ones included, without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
