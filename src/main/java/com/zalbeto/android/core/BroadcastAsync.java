package com.zalbeto.android.core;

import android.content.BroadcastReceiver;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Function2;
import cluifyshaded.scala.runtime.BoxedUnit;

/**
 * Lets a BroadcastReceiver do its work off the main thread while keeping the broadcast alive
 * through its PendingResult.
 */
public interface BroadcastAsync {

  /**
   * Runs the given block asynchronously. Any non-fatal exception thrown within the given
   * block will cause onError to be invoked with the resulting PendingResult.
   */
  void async(Function1<BroadcastReceiver.PendingResult, BoxedUnit> block,
             Function2<Throwable, BroadcastReceiver.PendingResult, BoxedUnit> onError);

}
