/*
 * Singleton companion of SingletonInstance. The static initializer creates it and exposes it
 * through MODULE$. It builds instances from four fields and takes them apart again into a tuple.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple4;
import cluifyshaded.scala.runtime.AbstractFunction4;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class SingletonInstance$ extends AbstractFunction4 implements Serializable {
  public static SingletonInstance$ MODULE$ = null;

  static {
      new SingletonInstance$();
  }

  /**
   * Keeps the singleton unique across deserialization.
   */
  private Object readResolve() {
      return SingletonInstance$.MODULE$;
  }

  public final String toString () { return "SingletonInstance"; }

  public SingletonInstance apply (String className, SingletonData value, boolean isUploaded, int changedAt) {
      return new SingletonInstance(className, value, isUploaded, changedAt);
  }

  @Override
  public Object apply (Object className, Object value, Object isUploaded, Object changedAt) {
      // This is the untyped entry point of the four-argument function type. It casts the first two
      // arguments and unboxes the flag and the int, so an argument of the wrong type fails here
      // with ClassCastException.
      return apply((String) className, (SingletonData) value, BoxesRunTime.unboxToBoolean(isUploaded), BoxesRunTime.unboxToInt(changedAt));
  }

  public Option<Tuple4<String, SingletonData, Object, Object>> unapply (SingletonInstance instance) {
      // A null instance gives None. Otherwise the flag and changedAt are boxed so that they fit
      // the tuple's Object slots.
      return (instance == null) ? (Option<Tuple4<String, SingletonData, Object, Object>>)(Option)None$.MODULE$ : new Some<>(new Tuple4<String, SingletonData, Object, Object> (instance.className(), instance.value(), BoxesRunTime.boxToBoolean(instance.isUploaded()), BoxesRunTime.boxToInteger(instance.changedAt())));
  }

  private SingletonInstance$() { MODULE$ = this; }
}
