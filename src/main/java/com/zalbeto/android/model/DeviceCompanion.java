/*
 * Single-instance factory and extractor for Device that is also a seven-argument function, so it
 * can stand wherever a function that builds a Device is needed. A static initializer creates the
 * one instance, and readResolve keeps deserialization returning it.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple7;
import cluifyshaded.scala.runtime.AbstractFunction7;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class DeviceCompanion extends AbstractFunction7<String, String, String, String, String, Option<String>, Object, Device> implements Serializable {
	public static DeviceCompanion INSTANCE = null;

	static {
		new DeviceCompanion();
	}

	private DeviceCompanion() {
		INSTANCE = this;
	}

	private Object readResolve() {
		return INSTANCE;
	}

	public Option<String> defaultWifiMac() {
		// Both defaultWifiMac and apply$default$6 return None, cast through the raw Option type to
		// fit Option<String>.
		return (Option<String>) (Option) None$.MODULE$;
	}

	public Device apply(String appId, String osType,
			String osVersion, String model, String sdkVersion,
			Option<String> wifiMac, int hostAppVersion) {
		return new Device(appId, osType, osVersion, model, sdkVersion,
				wifiMac, hostAppVersion);
	}

	@Override
	public Device apply(String appId, String osType,
			String osVersion, String model, String sdkVersion,
			Option<String> wifiMac, Object hostAppVersion) {
		// The function form passes hostAppVersion as an Object, so it is unboxed and sent to the
		// int overload, and curried and tupled calls end at the same constructor.
		return apply(appId, osType, osVersion, model, sdkVersion,
				wifiMac, BoxesRunTime.unboxToInt(hostAppVersion));
	}

	public Option<String> apply$default$6() {
		return (Option<String>) (Option) None$.MODULE$;
	}

	@Override
	public final String toString() {
		// Fixed name shown when the function object itself is printed.
		return "Device";
	}

	public Option<Tuple7<String, String, String, String, String, Option<String>, Object>> unapply(
			Device device) {
		Object result;
		// Null gives None; otherwise the seven fields come back in constructor order with
		// hostAppVersion boxed.
		if (device == null) {
			result = None$.MODULE$;
		} else {
			result = new Some(new Tuple7(device.appId(), device.osType(),
					device.osVersion(), device.model(), device.sdkVersion(), device.wifiMac(),
					BoxesRunTime.boxToInteger(device.hostAppVersion())));
		}
		return (Option) result;
	}
}
