/*
 * Singleton companion of Shopper. The static initializer creates the only instance, and its
 * constructor stores itself in MODULE$. It serves as the one-argument factory function and as the
 * extractor.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.runtime.AbstractFunction1;

public final class Shopper$ extends AbstractFunction1<GoogleAdInfo, Shopper> implements Serializable {
  public static Shopper$ MODULE$ = null;

  static {
      new Shopper$();
  }

  /**
   * Deserialization hands back the existing singleton rather than a second copy.
   */
  private Object readResolve() {
      return Shopper$.MODULE$;
  }

  public final String toString () { return "Shopper"; }

  @Override
  public Shopper apply (GoogleAdInfo googleAdInfo) {
      return new Shopper(googleAdInfo);
  }

  public Option<GoogleAdInfo> unapply (Shopper shopper) {
      // A null shopper yields None; otherwise the ad info, which may itself be null, is wrapped in
      // Some.
      return (shopper == null) ? (Option<GoogleAdInfo>)(Option)None$.MODULE$ : new Some<GoogleAdInfo>(shopper.googleAdInfo());
  }

  private Shopper$() { MODULE$ = this; }
}
