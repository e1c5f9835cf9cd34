/*
 * Single-instance factory and extractor for Event that is also a four-argument function, whose
 * first argument is the boxed createdAt. A static initializer creates the instance, and
 * readResolve returns that same instance after deserialization.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple4;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.runtime.AbstractFunction4;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class EventCompanion extends
		AbstractFunction4<Object, Device, Shopper, List<GatewayEventData>, Event> implements
		Serializable {

	public static EventCompanion INSTANCE = null;

	static {
		new EventCompanion();
	}

	private EventCompanion() {
		// Storing itself here during static initialization is what makes INSTANCE non-null for
		// Event's static forwarders.
		EventCompanion.INSTANCE = this;
	}

	private Object readResolve() {
		return INSTANCE;
	}

	public List<GatewayEventData> defaultGateways() {
		// Both defaultGateways and apply$default$4 return the empty immutable List.
		return List$.MODULE$.empty();
	}

	public Event apply(long createdAt, Device device, Shopper shopper,
			List<GatewayEventData> gateways) {
		return new Event(createdAt, device, shopper, gateways);
	}

	@Override
	public Event apply(Object createdAt, Device device, Shopper shopper,
			List<GatewayEventData> gateways) {
		// The function form passes createdAt as an Object; unboxToLong turns it back into the long
		// the other overload needs, so tupled and curried calls build the same Event.
		return apply(BoxesRunTime.unboxToLong(createdAt), device, shopper, gateways);
	}

	public List<GatewayEventData> apply$default$4() {
		return List$.MODULE$.<GatewayEventData> empty();
	}

	@Override
	public final String toString() {
		return "Event";
	}

	public Option<Tuple4<Object, Device, Shopper, List<GatewayEventData>>> unapply(
			Event event) {
		Object result;
		if (event == null) {
			// Null gives None; otherwise the fields come back in constructor order with createdAt
			// boxed to Long.
			result = None$.MODULE$;
		} else {
			result = new Some(new Tuple4(

			BoxesRunTime.boxToLong(event.createdAt()), event.device(), event.shopper(),
					event.gateways()));
		}
		return (Option) result;
	}
}
