package com.zalbeto.android.core;

import android.util.Log;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction3;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Logger$6 extends AbstractFunction3 implements Serializable {

  public static final long serialVersionUID = 0L;
  
  /**
   * Logs at info level with the stack trace and returns the count Log.i reports.
   */
  public final int apply(String tag,  String message,  Throwable ex) { return Log.i(tag, message, ex); }

  @Override
  public final Object apply(Object tag, Object message, Object ex) {
    return BoxesRunTime.boxToInteger(apply((String) tag, (String) message, (Throwable) ex));
  }
}
