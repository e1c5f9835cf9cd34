package com.zalbeto.android.core;

import android.util.Log;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction2;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Logger$7 extends AbstractFunction2 implements Serializable {

  public static final long serialVersionUID = 0L;
  
  /**
   * Logs at warning level and returns the count Log.w reports.
   */
  public final int apply(String tag,  String message) { return Log.w(tag, message); }

  @Override
  public final Object apply(Object tag, Object message) {
    return BoxesRunTime.boxToInteger(apply((String) tag, (String) message));
  }
}
