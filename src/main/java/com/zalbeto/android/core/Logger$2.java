package com.zalbeto.android.core;

import android.util.Log;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction3;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Logger$2 extends AbstractFunction3 implements Serializable {

  public static final long serialVersionUID = 0L;
  
  /**
   * Logs at debug level with the stack trace and returns the count Log.d reports.
   */
  public final int apply(String tag,  String message,  Throwable ex) { return Log.d(tag, message, ex); }

  @Override
  public final Object apply(Object tag, Object message, Object ex) {
    return BoxesRunTime.boxToInteger(apply((String) tag, (String) message, (Throwable) ex));
  }
}
