package com.zalbeto.android.core;

import android.util.Log;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction2;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Logger$3 extends AbstractFunction2 implements Serializable {

  public static final long serialVersionUID = 0L;
  
  /**
   * Logs at error level and returns the count Log.e reports.
   */
  public final int apply(String tag,  String message) { return Log.e(tag, message); }

  @Override
  public final Object apply(Object tag, Object message) {
    return BoxesRunTime.boxToInteger(apply((String) tag, (String) message));
  }
}
