/*
 * Shared single instance that holds Demography's JSON key names and endpoint name, plus its
 * factory and extractor.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple3;

public final class DemographyCompanion implements Serializable {
	public static DemographyCompanion INSTANCE = null;

	static {
		// The constructor stores itself in INSTANCE, so loading this class creates the one
		// instance the statics use.
		new DemographyCompanion();
	}

	private DemographyCompanion() {
		INSTANCE = this;
		// These are the keys Demography.toJson writes, so renaming one changes the JSON produced.
		KeyGender = "gender";
		KeyMinAge = "minAge";
		KeyMaxAge = "maxAge";
		Endpoint = "demography";
	}

	/**
	 * Deserialization returns the existing instance rather than a second copy.
	 */
	private Object readResolve() {
		return INSTANCE;
	}

	private final String KeyGender;

	public String KeyGender() {
		return this.KeyGender;
	}

	private final String KeyMinAge;

	public String KeyMinAge() {
		return this.KeyMinAge;
	}

	private final String KeyMaxAge;

	public String KeyMaxAge() {
		return this.KeyMaxAge;
	}

	private final String Endpoint;

	public String Endpoint() {
		return this.Endpoint;
	}

	public Demography apply(Option<Object> minAge, Option<Object> maxAge,
			Option<Gender> gender) {
		return new Demography(minAge, maxAge, gender);
	}

	public Option<Tuple3<Option<Object>, Option<Object>, Option<Gender>>> unapply(
			Demography demography) {
		Object result;
		// A null Demography yields None instead of throwing.
		if (demography == null) {
			result = None$.MODULE$;
		} else {
			result = new Some(new Tuple3(demography.minAge(),
					demography.maxAge(), demography.gender()));
		}
		return (Option) result;
	}
}
