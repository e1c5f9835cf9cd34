/*
 * Describes a device and its host app as an immutable value with seven fields and writes it out as
 * a JSON object. Static forwarders send construction, default values, the curried and tupled forms
 * and extraction through DeviceCompanion.INSTANCE. equals, hashCode, productElement and toString
 * all walk the fields in one order: appId, osType, osVersion, model, sdkVersion, wifiMac,
 * hostAppVersion. wifiMac is the only optional field, and it is written to JSON only when present.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple7;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

import org.json.JSONArray;
import org.json.JSONObject;

public class Device implements Product, Serializable, JsonConvertible {
    private final String appId;
    private final String osType;
    private final String osVersion;
    private final String model;
    private final String sdkVersion;
    private final Option<String> wifiMac;
    private final int hostAppVersion;

    /**
     * The default wifiMac is None, so a device built with it has no "wifiMac" key in its JSON.
     */
    public static Option<String> defaultWifiMac() {
        return DeviceCompanion.INSTANCE.defaultWifiMac();
    }

    public Device(String appId, String osType, String osVersion, String model, String sdkVersion, Option<String> wifiMac, int hostAppVersion) {
        this.appId = appId;
        this.osType = osType;
        this.osVersion = osVersion;
        this.model = model;
        this.sdkVersion = sdkVersion;
        this.wifiMac = wifiMac;
        this.hostAppVersion = hostAppVersion;
        JsonConvertibleImpl.$init$(this);
        Product$class.$init$(this);
    }

    public static Device apply(String appId, String osType, String osVersion, String model, String sdkVersion, Option<String> wifiMac, int hostAppVersion) {
        return DeviceCompanion.INSTANCE.apply(appId, osType, osVersion, model, sdkVersion, wifiMac, hostAppVersion);
    }

    /**
     * This is the default for the sixth apply parameter, wifiMac, and it is None just like
     * defaultWifiMac.
     */
    public static Option<String> apply$default$6() {
        return DeviceCompanion.INSTANCE.apply$default$6();
    }

    /**
     * Takes the arguments one at a time in constructor order; hostAppVersion arrives last as a
     * boxed Object and is unboxed by the companion's Object overload of apply.
     */
    public static Function1<String, Function1<String, Function1<String, Function1<String, Function1<String, Function1<Option<String>, Function1<Object, Device>>>>>>> curried() {
        return DeviceCompanion.INSTANCE.curried();
    }

    /**
     * Builds a Device from a Tuple7 whose last element is the boxed hostAppVersion.
     */
    public static Function1<Tuple7<String, String, String, String, String, Option<String>, Object>, Device> tupled() {
        return DeviceCompanion.INSTANCE.tupled();
    }

    public static Option<Tuple7<String, String, String, String, String, Option<String>, Object>> unapply(Device device) {
        return DeviceCompanion.INSTANCE.unapply(device);
    }

    public String appId() {
        return appId;
    }

    public boolean canEqual(Object other) {
        return other instanceof Device;
    }

    public Device copy(String appId, String osType, String osVersion, String model, String sdkVersion, Option<String> wifiMac, int hostAppVersion) {
        return new Device(appId, osType, osVersion, model, sdkVersion, wifiMac, hostAppVersion);
    }

     /**
      * These return the current field values for use as copy arguments, so passing them unchanged
      * keeps those fields as they are in the copy.
      */
     public String copyDefault1() {
        return appId();
    }

     public String copyDefault2() {
        return osType();
    }

     public String copyDefault3() {
        return osVersion();
    }

     public String copyDefault4() {
        return model();
    }

     public String copyDefault5() {
        return sdkVersion();
    }

     public Option<String> copyDefault6() {
        return wifiMac();
    }

     public int copyDefault7() {
        return hostAppVersion();
    }

    @Override
	public boolean equals(Object other) {
        boolean equals = false;
        // Compares the five strings null-safely in order, then wifiMac, then hostAppVersion as a
        // plain int, and stops at the first mismatch.
        if (this != other) {
            if (!(other instanceof Device)) {
            return equals;
        }
            Device otherDevice = (Device) other;
            String ownField = appId();
            String theirField = otherDevice.appId();
            boolean matches = ownField == null ? theirField == null : ownField.equals(theirField);
            if (matches) {
                ownField = osType();
                theirField = otherDevice.osType();
                matches = ownField == null ? theirField == null : ownField.equals(theirField);
                if (matches) {
                    ownField = osVersion();
                    theirField = otherDevice.osVersion();
                    matches = ownField == null ? theirField == null : ownField.equals(theirField);
                    if (matches) {
                        ownField = model();
                        theirField = otherDevice.model();
                        matches = ownField == null ? theirField == null : ownField.equals(theirField);
                        if (matches) {
                            ownField = sdkVersion();
                            theirField = otherDevice.sdkVersion();
                            matches = ownField == null ? theirField == null : ownField.equals(theirField);
                            if (matches) {
                                Option<String> ownWifiMac = wifiMac();
                                Option<String> theirWifiMac = otherDevice.wifiMac();
                                matches = ownWifiMac == null ? theirWifiMac == null : ownWifiMac.equals(theirWifiMac);
                                if ((matches) && (hostAppVersion() == otherDevice.hostAppVersion())) {
                                    // Asking the other side's canEqual lets a subclass that
                                    // narrows it refuse the match, which keeps equality symmetric.
                                    matches = otherDevice.canEqual(this);
                                } else {
                                    matches = false;
                                }
                            } else {
                                matches = false;
                            }
                        } else {
                            matches = false;
                        }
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

    @Override
	public int hashCode() {
    	// Starts from a fixed seed, mixes in each field's hash in declaration order with
    	// hostAppVersion as its raw int, then finalizes with the arity 7. Equal devices hash
    	// equally because every mixed field is one that equals compares.
    	return Statics.finalizeHash(
    									Statics.mix(
        										Statics.mix(
            											Statics.mix(
                										Statics.mix(
                       											Statics.mix(
                    											Statics.mix(Statics.mix(-889275714, 
                    													Statics.anyHash(appId())), Statics.anyHash(osType())), 
                    													Statics.anyHash(osVersion())), 
	                    												Statics.anyHash(model())), Statics.anyHash(sdkVersion())), 
	                    												Statics.anyHash(wifiMac())), hostAppVersion()), 7);
	}

    public int hostAppVersion() {
        return hostAppVersion;
    }

    public String model() {
        return model;
    }

    public String osType() {
        return osType;
    }

    public String osVersion() {
        return osVersion;
    }

    @Override
    public int productArity() {
        return 7;
    }

    @Override
    public Object productElement(int index) {
		switch (index) {
		default:
			// A negative index or one of 7 or more throws, with the index as the message.
			throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
		case 0:
			return appId();
		case 1:
			return osType();
		case 2:
			return osVersion();
		case 3:
			return model();
		case 4:
			return sdkVersion();
		case 5:
			return wifiMac();
		case 6:
			// The int is boxed because productElement returns Object.
			return BoxesRunTime.boxToInteger(hostAppVersion());
		}
	}

    @Override
    public Iterator<Object> productIterator() {
		return ScalaRunTime$.MODULE$.typedProductIterator(this);
	}

    @Override
    public String productPrefix() {
        return "Device";
    }

    public String sdkVersion() {
        return sdkVersion;
    }

    @Override
	public JSONObject toJson() {
        try {
        JSONObject json = new JSONObject();

        // Each field goes under a literal key; a null String makes put drop that key rather than
        // store a null.
        json.put("appId", appId());
        json.put("osType", osType());
        json.put("osVersion", osVersion());
        json.put("model", model());
        json.put("sdkVersion", sdkVersion());
        // The int overload of put writes hostAppVersion as a JSON number.
        json.put("hostAppVersion", hostAppVersion());
        // Local function that writes its argument under "wifiMac" into the JSONObject it was built
        // with; a JSONException from put is rethrown unwrapped.
        abstract class WifiMacWriter extends AbstractFunction1<String, JSONObject>
        implements Serializable{
		public static final long serialVersionUID = 0L;
		private final JSONObject object;

		public WifiMacWriter(Device device, JSONObject json) {
			this.object = json;
		}

		@Override
		public final JSONObject apply(String value) {
			try {
				return object.put("wifiMac", value);
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}
        }
        // map runs the writer only for Some, so an empty wifiMac adds no key; the mapped result is
        // dropped because the writer changes json in place.
        wifiMac().map(new WifiMacWriter(this, json){});
        return json;
        } catch (Throwable undeclared) {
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
    	return ScalaRunTime$.MODULE$._toString(this);
	}

    public Option<String> wifiMac() {
        return wifiMac;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast passes for any throwable because T is unchecked, so the original exception
        // reaches the caller unchanged.
        throw (T) thrown;
    }
}
