/*
 * Immutable value that wraps one GoogleAdInfo, with case-class style equality, hashing, product
 * access and copy. The static helpers forward to the Shopper$ singleton, and the array methods
 * forward to JsonConvertibleImpl with this instance. toJson nests the ad info's own JSON under the
 * key googleAdInfo.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

import org.json.JSONArray;
import org.json.JSONObject;

public class Shopper implements Product, Serializable, JsonConvertible {
  private final GoogleAdInfo googleAdInfo;
  /**
   * andThen and compose come from the companion's function type and chain the factory with another
   * function.
   */
  public static <A> Function1<GoogleAdInfo, A> andThen (Function1<Shopper, A> g) { return Shopper$.MODULE$.andThen(g); }
  public static <A> Function1<A, Shopper> compose (Function1<A, GoogleAdInfo> g) { return Shopper$.MODULE$.compose(g); }
  public static Shopper apply (GoogleAdInfo googleAdInfo) { return Shopper$.MODULE$.apply(googleAdInfo); }
  public static Option<GoogleAdInfo> unapply (Shopper shopper) { return Shopper$.MODULE$.unapply(shopper); }
  public JSONArray toJsonArray (Seq<JsonConvertible> items) { return JsonConvertibleImpl.toJsonArray(this, items); }
  public JSONArray toJsonDistinctArray (Seq<JsonConvertible> items) { return JsonConvertibleImpl.toJsonDistinctArray(this, items); }
  public boolean canEqual (Object that) { return that instanceof Shopper; }
  public Shopper copy (GoogleAdInfo googleAdInfo) { return new Shopper(googleAdInfo); }
  /**
   * Supplies the default for copy's only parameter, which is the current ad info.
   */
  public GoogleAdInfo copy$default$1 () { return googleAdInfo(); }

  @Override
  public boolean equals (Object that) {
      if (this == that) {
          return true;
      }
      if (!(that instanceof Shopper)) {
          return false;
      }
      Shopper shopper = (Shopper) that;
      GoogleAdInfo info = googleAdInfo();
      GoogleAdInfo otherInfo = shopper.googleAdInfo();
      // Ad infos are compared with null-safe equals. Asking the other object's canEqual last lets
      // a subclass reject the match.
      return (info == null ? otherInfo == null : info.equals(otherInfo)) && shopper.canEqual(this);
  }

  @Override
  public int hashCode () { return ScalaRunTime$.MODULE$._hashCode(this); }
  public int productArity () { return 1; }

  public Object productElement (int index) {
      switch (index) {
          case 0:
              return googleAdInfo();
          default:
              // Index 0 is the only valid one; any other index throws, with the index as the
              // message.
              throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
      }
  }

  public Iterator<Object> productIterator () { return ScalaRunTime$.MODULE$.typedProductIterator(this); }
  public String productPrefix () { return "Shopper"; }
  public String toString () { return ScalaRunTime$.MODULE$._toString(this); }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T) x;
  }

  @Override
  public JSONObject toJson () {
      try {
          final JSONObject json = new JSONObject();
          // A null googleAdInfo fails here with NullPointerException, which rethrow passes on
          // unchanged.
          json.put("googleAdInfo", googleAdInfo().toJson());
          return json;
      } catch (Throwable e) {
          throw rethrow(e);
      }
  }

  public GoogleAdInfo googleAdInfo () { return googleAdInfo; }

  public Shopper(GoogleAdInfo googleAdInfo) {
      this.googleAdInfo = googleAdInfo;
      // The interface initializer shown earlier has an empty body.
      JsonConvertibleImpl.$init$(this);
      Product$class.$init$(this);
  }
}
