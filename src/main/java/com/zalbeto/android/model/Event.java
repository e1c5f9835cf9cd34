/*
 * Combines a creation timestamp, a Device, a Shopper and a list of GatewayEventData into one
 * immutable record and serializes it as nested JSON. toJson asks the device and the shopper for
 * their own JSON. It turns the gateway list into an array through toJsonDistinctArray, which hands
 * off to JsonConvertibleImpl. Static forwarders reach EventCompanion.INSTANCE for construction,
 * the empty default gateway list, the curried and tupled forms and extraction.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple4;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

import org.json.JSONArray;
import org.json.JSONObject;

public class Event implements Product, Serializable, JsonConvertible {
	private final long createdAt;
	private final Device device;
	private final Shopper shopper;
	private final List<GatewayEventData> gateways;

	/**
	 * The default gateway list is the empty immutable List.
	 */
	public static List<GatewayEventData> defaultGateways() {
		return EventCompanion.INSTANCE.defaultGateways();
	}

	public Event(long createdAt, Device device, Shopper shopper, List<GatewayEventData> gateways) {
		this.createdAt = createdAt;
		this.device = device;
		this.shopper = shopper;
		this.gateways = gateways;
		JsonConvertibleImpl.$init$(this);
		Product$class.$init$(this);
	}

	public static Event apply(long createdAt, Device device, Shopper shopper,
			List<GatewayEventData> gateways) {
		return EventCompanion.INSTANCE.apply(createdAt, device, shopper, gateways);
	}

	public static List<GatewayEventData> apply$default$4() {
		return EventCompanion.INSTANCE.apply$default$4();
	}

	/**
	 * The first curried argument is createdAt as a boxed Object, which the companion unboxes to a
	 * long.
	 */
	public static Function1<Object, Function1<Device, Function1<Shopper, Function1<List<GatewayEventData>, Event>>>> curried() {
		return EventCompanion.INSTANCE.curried();
	}

	public static Function1<Tuple4<Object, Device, Shopper, List<GatewayEventData>>, Event> tupled() {
		return EventCompanion.INSTANCE.tupled();
	}

	public static Option<Tuple4<Object, Device, Shopper, List<GatewayEventData>>> unapply(
			Event event) {
		return EventCompanion.INSTANCE.unapply(event);
	}

	public boolean canEqual(Object other) {
		return other instanceof Event;
	}

	public Event copy(long createdAt, Device device, Shopper shopper, List<GatewayEventData> gateways) {
		return new Event(createdAt, device, shopper, gateways);
	}

	/**
	 * These return the current field values for use as copy arguments, so passing them unchanged
	 * keeps those fields as they are in the copy.
	 */
	public long copyDefault1() {
		return createdAt();
	}

	public Device copyDefault2() {
		return device();
	}

	public Shopper copyDefault3() {
		return shopper();
	}

	public List<GatewayEventData> copyDefault4() {
		return gateways();
	}

	public long createdAt() {
		return createdAt;
	}

	public Device device() {
		return device;
	}

	@Override
	public boolean equals(Object other) {
		boolean equals = false;
		// createdAt is compared first as a primitive long, then device, shopper and gateways
		// null-safely through their own equals, so devices match field by field.
		if (this != other) {
			if ((other instanceof Event)) {
			Event otherEvent = (Event) other;
			boolean matches = createdAt() == otherEvent.createdAt();
			if (matches) {
				Device ownDevice = device();
				Device theirDevice = otherEvent.device();
				matches = ownDevice == null ? theirDevice == null : ownDevice.equals(theirDevice);
				if (matches) {
					Shopper ownShopper = shopper();
					Shopper theirShopper = otherEvent.shopper();
					matches = ownShopper == null ? theirShopper == null : ownShopper.equals(theirShopper);
					if (matches) {
						List<GatewayEventData> ownGateways = gateways();
						List<GatewayEventData> theirGateways = otherEvent.gateways();
						matches = ownGateways == null ? theirGateways == null : ownGateways.equals(theirGateways);
						// The other side's canEqual must also accept this object, which keeps
						// equality symmetric for subclasses.
						if ((matches) && (otherEvent.canEqual(this))) {
						equals = true;
						return equals;
					}
					}
				}
			}
		}
		}

		else {
		return true;
	}

		return equals;
	}

	public List<GatewayEventData> gateways() {
		return gateways;
	}

	@Override
	public int hashCode() {
		// createdAt is hashed with longHash and the other fields with anyHash, mixed in order from
		// a fixed seed, then finalized with the field count 4.
		return Statics
				.finalizeHash(
						Statics.mix(
								Statics.mix(
										Statics.mix(
												Statics.mix(-889275714, Statics.longHash(createdAt())),
												Statics.anyHash(device())), Statics.anyHash(shopper())),
								Statics.anyHash(gateways())), 4);
	}

	@Override
	public int productArity() {
		return 4;
	}

	@Override
	public Object productElement(int index) {
		switch (index) {
		default:
			// Any index outside 0..3 throws, with the index as the message.
			throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
		case 0:
			// createdAt is boxed to Long because productElement returns Object.
			return BoxesRunTime.boxToLong(createdAt());
		case 1:
			return device();
		case 2:
			return shopper();
		case 3:
			return gateways();
		}
	}

	@Override
	public Iterator<Object> productIterator() {
		return ScalaRunTime$.MODULE$.typedProductIterator(this);
	}

	@Override
	public String productPrefix() {
		return "Event";
	}

	public Shopper shopper() {
		return shopper;
	}

	@Override
	public JSONObject toJson() {
		try {
		JSONObject json = new JSONObject();

		json.put("createdAt", createdAt());
		// A null device or shopper makes this call throw a NullPointerException, which the outer
		// catch rethrows unchanged.
		json.put("device", device().toJson());
		json.put("shopper", shopper().toJson());
		// The raw Seq cast is needed because List<GatewayEventData> is not typed as
		// Seq<JsonConvertible>.
		json.put("gateways", toJsonDistinctArray((Seq) gateways()));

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

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast passes for any throwable because T is unchecked, so JSONException and runtime
		// failures alike leave toJson unwrapped.
		throw (T) thrown;
	}
}
