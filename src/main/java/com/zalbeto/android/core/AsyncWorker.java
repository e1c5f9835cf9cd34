/*
 * Thread that runs a receiver's action with its PendingResult at background priority, passing any
 * non-fatal throwable and the same PendingResult to onError. finish is never called on the
 * PendingResult here, so action or onError must call it.
 */
package com.zalbeto.android.core;

import android.content.BroadcastReceiver;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Function2;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.util.control.NonFatal$;

public final class AsyncWorker extends Thread {

  private final BroadcastReceiver.PendingResult pendingResult;
  private final Function1<BroadcastReceiver.PendingResult, BoxedUnit> action;
  private final Function2<Throwable, BroadcastReceiver.PendingResult, BoxedUnit> onError;

  public AsyncWorker(BroadcastReceiver receiver,
                     BroadcastReceiver.PendingResult pendingResult,
                     Function1<BroadcastReceiver.PendingResult, BoxedUnit> action,
                     Function2<Throwable, BroadcastReceiver.PendingResult, BoxedUnit> onError) {
    this.pendingResult = pendingResult;
    this.action = action;
    this.onError = onError;
  }

  @Override
  public void run() {
    try {
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
      action.apply(pendingResult);
    } catch (Throwable e) {
      Option<Throwable> nonFatal = NonFatal$.MODULE$.unapply(e);
      if (nonFatal.isEmpty()) {
        // Fatal throwables skip onError and end the thread. Throwing a Throwable compiles here
        // because the try block declares no checked exceptions.
        throw e;
      }
      Throwable cause = nonFatal.get();
      onError.apply(cause, pendingResult);
    }
  }
}
