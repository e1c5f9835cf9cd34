/*
 * Immutable record that pairs a class name with a SingletonData value, an uploaded flag and an int
 * changedAt, in case-class form. Static helpers forward to the SingletonInstance$ companion.
 * Equality, hashing and product access all cover the same four fields in declaration order. copy
 * builds a new instance, and the copy$default methods supply the fields left unchanged.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple4;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

public class SingletonInstance implements Product, Serializable {
  private final String className;
  private final SingletonData value;
  private final boolean isUploaded;
  private final int changedAt;
  public static SingletonInstance apply (String className, SingletonData value, boolean isUploaded, int changedAt) { return SingletonInstance$.MODULE$.apply(className, value, isUploaded, changedAt); }
  /**
   * The curried form takes the four fields one at a time; the boolean and int positions are typed
   * Object because those values travel boxed.
   */
  public static Function1<String, Function1<SingletonData, Function1<Object, Function1<Object, SingletonInstance>>>> curried () { return SingletonInstance$.MODULE$.curried(); }
  /**
   * Accepts the same tuple shape that unapply returns, so feeding unapply's result back through
   * tupled rebuilds an equal instance.
   */
  public static Function1<Tuple4<String, SingletonData, Object, Object>, SingletonInstance> tupled () { return SingletonInstance$.MODULE$.tupled(); }
  public static Option<Tuple4<String, SingletonData, Object, Object>> unapply (SingletonInstance instance) { return SingletonInstance$.MODULE$.unapply(instance); }
  public boolean canEqual (Object that) { return that instanceof SingletonInstance; }
  public SingletonInstance copy (String className, SingletonData value, boolean isUploaded, int changedAt) { return new SingletonInstance(className, value, isUploaded, changedAt); }
  public String copy$default$1 () { return className(); }
  public SingletonData copy$default$2 () { return value(); }
  public boolean copy$default$3 () { return isUploaded(); }
  public int copy$default$4 () { return changedAt(); }

  @Override
  public boolean equals (Object that) {
      if (this == that) {
          return true;
      }
      if (!(that instanceof SingletonInstance)) {
          return false;
      }
      SingletonInstance instance = (SingletonInstance) that;
      String name = className();
      String otherName = instance.className();
      // Class names are compared null-safely, and a mismatch returns before the value is looked
      // at.
      if (!(name == null ? otherName == null : name.equals(otherName))) {
          return false;
      }
      SingletonData data = value();
      SingletonData otherData = instance.value();
      // The other object's canEqual is checked last, so a subclass that overrides it can refuse
      // the comparison.
      return (data == null ? otherData == null : data.equals(otherData)) && isUploaded() == instance.isUploaded()
              && changedAt() == instance.changedAt() && instance.canEqual(this);
  }

  @Override
  public int hashCode () {
      // Starts from a fixed seed and mixes in each field's hash in order, mapping true and false
      // to 1231 and 1237. It then finalizes with the field count 4. Because hashing reads the same
      // fields as equals, equal instances hash alike.
      return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(Statics.mix(-889275714,
              Statics.anyHash(className())), Statics.anyHash(value())), isUploaded() ? 1231 : 1237), changedAt()), 4);
  }

  public int productArity () { return 4; }

  /**
   * Indexes follow declaration order. The primitive fields come back boxed, and any index outside
   * 0 to 3 throws with the index as the message.
   */
  public Object productElement (int index) {
      switch (index) {
          case 0:
              return className();
          case 1:
              return value();
          case 2:
              return BoxesRunTime.boxToBoolean(isUploaded());
          case 3:
              return BoxesRunTime.boxToInteger(changedAt());
          default:
              throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
      }
  }

  public Iterator<Object> productIterator () { return ScalaRunTime$.MODULE$.typedProductIterator(this); }
  public String productPrefix () { return "SingletonInstance"; }
  /**
   * The text is the prefix followed by the elements, for example
   * SingletonInstance(name,value,true,5).
   */
  public String toString () { return ScalaRunTime$.MODULE$._toString(this); }
  public String className () { return className; }
  public SingletonData value () { return value; }
  public boolean isUploaded () { return isUploaded; }
  public int changedAt () { return changedAt; }
  /**
   * No argument is checked, so nulls are stored as given; the null-safe equals and hashing
   * tolerate them.
   */
  public SingletonInstance (String className, SingletonData value, boolean isUploaded, int changedAt) {
      this.className = className;
      this.value = value;
      this.isUploaded = isUploaded;
      this.changedAt = changedAt;
      Product$class.$init$(this);
  }
}
