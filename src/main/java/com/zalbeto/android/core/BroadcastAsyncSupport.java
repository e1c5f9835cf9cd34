/*
 * Static helpers behind BroadcastAsync: async keeps the broadcast open with goAsync and runs the
 * block on a new AsyncWorker thread.
 */
package com.zalbeto.android.core;

import android.content.BroadcastReceiver;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Function2;
import cluifyshaded.scala.runtime.BoxedUnit;

public abstract class BroadcastAsyncSupport {

  public static void $init$(BroadcastReceiver receiver) {}

  public static void async(BroadcastReceiver receiver,
                           Function1<BroadcastReceiver.PendingResult, BoxedUnit> block,
                           Function2<Throwable, BroadcastReceiver.PendingResult, BoxedUnit> onError) {
    // goAsync only works while onReceive is running, so async must be called from there.
    BroadcastReceiver.PendingResult pendingResult = receiver.goAsync();
    new AsyncWorker(receiver, pendingResult, block, onError).start();
  }
}
