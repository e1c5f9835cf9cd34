/*
 * Declares how a model object turns into JSON: toJson renders the object itself, and the two array
 * methods render a whole sequence of convertible items.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts model objects to JSON.
 */
public abstract interface JsonConvertible {
  public abstract JSONObject toJson ();
  public abstract JSONArray toJsonArray (Seq<JsonConvertible> items);
  public abstract JSONArray toJsonDistinctArray (Seq<JsonConvertible> items);
}
