/*
 * Holds an optional age range and an optional gender as an immutable value and turns it into a
 * JSON object. Its static methods forward to the single DemographyCompanion instance. That
 * instance owns the JSON key names and the endpoint name, so toJson and getEndpoint use the same
 * strings that callers get from KeyMinAge and the like. equals, hashCode, toString and
 * productElement all work over the same three fields in the order minAge, maxAge, gender.
 * Sequence-to-array conversion is handed to JsonConvertibleImpl.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple3;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.Null$;
import cluifyshaded.scala.runtime.ScalaRunTime$;

import org.json.JSONArray;
import org.json.JSONObject;

public class Demography implements Product, SingletonData {
    private final Option<Object> minAge;
    private final Option<Object> maxAge;
    private final Option<Gender> gender;

    public Demography(Option<Object> minAge, Option<Object> maxAge, Option<Gender> gender) {
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.gender = gender;
        JsonConvertibleImpl.$init$(this);
        Product$class.$init$(this);
    }

    /**
     * Reading DemographyCompanion.INSTANCE runs that class's static initializer on first use, so
     * these forwarders reach the companion only after its constructor has set the key strings.
     */
    public static String Endpoint() {
        return DemographyCompanion.INSTANCE.Endpoint();
    }

    public static String KeyGender() {
        return DemographyCompanion.INSTANCE.KeyGender();
    }

    public static String KeyMaxAge() {
        return DemographyCompanion.INSTANCE.KeyMaxAge();
    }

    public static String KeyMinAge() {
        return DemographyCompanion.INSTANCE.KeyMinAge();
    }

    /**
     * Goes through the companion, whose apply simply calls the constructor with the same three
     * arguments.
     */
    public static Demography apply(Option<Object> minAge, Option<Object> maxAge, Option<Gender> gender) {
        return DemographyCompanion.INSTANCE.apply(minAge, maxAge, gender);
    }

    /**
     * Gives None for a null argument, otherwise Some of the three fields in constructor order.
     */
    public static Option<Tuple3<Option<Object>, Option<Object>, Option<Gender>>> unapply(Demography demography) {
        return DemographyCompanion.INSTANCE.unapply(demography);
    }

    public boolean canEqual(Object other) {
        return other instanceof Demography;
    }

    public Demography copy(Option<Object> minAge, Option<Object> maxAge, Option<Gender> gender) {
        return new Demography(minAge, maxAge, gender);
    }

     /**
      * The copyDefaultN methods supply the current field values as copy arguments, so
      * copy(copyDefault1(), newMax, copyDefault3()) changes only maxAge.
      */
     public Option<Object> copyDefault1() {
        return minAge();
    }

     public Option<Object> copyDefault2() {
        return maxAge();
    }

     public Option<Gender> copyDefault3() {
        return gender();
    }

    @Override
	public boolean equals(Object other) {
        boolean equals = false;
        // Reference equality returns true at once; otherwise the other object must be a Demography
        // and each Option field must match, where a null field matches only null.
        if (this != other) {
            if (!(other instanceof Demography)) {
            return equals;
        }
            Demography otherDemography = (Demography) other;
            Option<Object> ownMinAge = minAge();
            Option<Object> theirMinAge = otherDemography.minAge();
            boolean matches = ownMinAge == null ? theirMinAge == null : ownMinAge.equals(theirMinAge);
            if (matches) {
                Option<Object> ownMaxAge = maxAge();
                Option<Object> theirMaxAge = otherDemography.maxAge();
                matches = ownMaxAge == null ? theirMaxAge == null : ownMaxAge.equals(theirMaxAge);
                if (matches) {
                    Option<Gender> ownGender = gender();
                    Option<Gender> theirGender = otherDemography.gender();
                    matches = ownGender == null ? theirGender == null : ownGender.equals(theirGender);
                    if (matches) {
                        // The closing canEqual check lets a subclass that narrows canEqual refuse
                        // the match, which keeps equality symmetric.
                        matches = otherDemography.canEqual(this);
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
            } else {
                matches = false;
            }
            if (matches){
                equals = true;
                return equals;
            }
        } else {
            return true;
        }

		return equals;
	}

    public Option<Gender> gender() {
        return gender;
    }

    @Override
    public String getEndpoint() {
        return DemographyCompanion.INSTANCE.Endpoint();
    }

    @Override
	public int hashCode() {
    	// The Scala runtime builds the hash from the product elements given by productArity and
    	// productElement, so it covers the same three fields that equals compares.
    	return ScalaRunTime$.MODULE$._hashCode(this);
	}

    public Option<Object> maxAge() {
        return maxAge;
    }

    public Option<Object> minAge() {
        return minAge;
    }

    @Override
    public int productArity() {
        return 3;
    }

    @Override
    public Object productElement(int index) {
		switch (index) {
		default:
			// An index outside 0..2 throws with the index as the message, so productElement(3)
			// fails with "3".
			throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
		case 0:
			return minAge();
		case 1:
			return maxAge();
		case 2:
			return gender();
		}
	}

    @Override
    public Iterator<Object> productIterator() {
		// The iterator walks productElement from 0 up to productArity minus one.
		return ScalaRunTime$.MODULE$.typedProductIterator(this);
	}

    @Override
    public String productPrefix() {
        return "Demography";
    }

    @Override
	public JSONObject toJson() {
        try {
        JSONObject json = new JSONObject();

        // Local fallback whose apply yields null; getOrElse calls it only when the Option is
        // empty.
        abstract class MinAgeFallback extends AbstractFunction0 implements Serializable {
			public MinAgeFallback(Demography demography) {
			}

			public static final long serialVersionUID = 0L;
			public final Null$ defaultValue() {
				return null;
			}
			@Override
			public final Object apply() {
				return defaultValue();
			}
        }

        // JSONObject.put drops the key when given null, so an empty minAge leaves "minAge" out of
        // the JSON instead of writing a null.
        json.put(DemographyCompanion.INSTANCE.KeyMinAge(),
        		minAge().getOrElse(new MinAgeFallback(this) {}));
        
        abstract class MaxAgeFallback extends AbstractFunction0 implements Serializable {
			public MaxAgeFallback(Demography demography) {
			}

			public static final long serialVersionUID = 0L;
			public final Null$ defaultValue() {
				return null;
			}
			@Override
			public final Object apply() {
				return defaultValue();
			}
        }

        json.put(DemographyCompanion.INSTANCE.KeyMaxAge(),
        		maxAge().getOrElse(new MaxAgeFallback(this) {}));
        // orNull with the identity evidence unwraps Some or gives null, so an empty gender is also
        // omitted; a present Gender object is stored as the value.
        json.put(DemographyCompanion.INSTANCE.KeyGender(), gender().orNull(Predef$.MODULE$.$conforms()));
        return json;
        } catch (Throwable undeclared) {
            // A failure from put, such as a JSONException, propagates unchanged rather than
            // wrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public JSONArray toJsonArray(Seq<JsonConvertible> seq) {
    	return JsonConvertibleImpl.toJsonArray(this, seq);
	}

    @Override
    public JSONArray toJsonDistinctArray(Seq<JsonConvertible> seq) {
    	return JsonConvertibleImpl.toJsonDistinctArray(this, seq);
	}

    @Override
	public String toString() {
    	// The result is the prefix followed by the elements in parentheses, for example
    	// Demography(Some(18),None,None).
    	return ScalaRunTime$.MODULE$._toString(this);
	}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast always passes and the
        // original throwable propagates as is; the RuntimeException return type lets callers write
        // throw rethrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
