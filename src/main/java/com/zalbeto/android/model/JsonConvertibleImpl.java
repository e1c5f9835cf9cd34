/*
 * Holds the shared bodies of the JSON array methods, which implementers such as Shopper call
 * statically, passing themselves as $this; neither method reads $this. toJsonArray appends each
 * item's toJson result in sequence order. toJsonDistinctArray maps items to JSON, groups the
 * results by their serialized text and appends one object per group.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.IterableLike;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.Seq$;
import cluifyshaded.scala.collection.TraversableLike;
import cluifyshaded.scala.collection.immutable.Iterable$;
import cluifyshaded.scala.runtime.AbstractFunction1;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonConvertibleImpl {
  /**
   * Implementers call this from their constructors; the body is empty.
   */
  public static void $init$(JsonConvertible $this) {
  }

  public static JSONArray toJsonArray(JsonConvertible $this, Seq<JsonConvertible> items) {
    final JSONArray array = new JSONArray();
    items.foreach(new AbstractFunction1<JsonConvertible, JSONArray>() {
      public final JSONArray apply(JsonConvertible item) {
        return array.put(item.toJson());
      }
    });
    return array;
  }

  // Keeps only one object per distinct JSON string
  public static JSONArray toJsonDistinctArray(JsonConvertible $this, Seq<JsonConvertible> items) {
    final JSONArray array = new JSONArray();
    ((IterableLike) ((TraversableLike) ((TraversableLike) items).map(new AbstractFunction1<JsonConvertible, JSONObject>() {
      public final JSONObject apply(JsonConvertible item) {
        return item.toJson();
      }
    }, Seq$.MODULE$.canBuildFrom()))
        .groupBy(new AbstractFunction1<JSONObject, String>() {
          // The grouping key is the printed text, so items whose toJson output prints the same
          // count as duplicates; three items printing {"a":1} end up as one entry.
          public final String apply(JSONObject object) {
            return object.toString();
          }
        })
        .flatMap(new AbstractFunction1<Tuple2<String,Seq<JSONObject>>, Seq<JSONObject>>() {
          public final Seq<JSONObject> apply(Tuple2<String, Seq<JSONObject>> tuple) {
            // A null pair cannot be destructured, so it raises MatchError the way a failed pattern
            // match would.
            if (tuple == null) {
              throw new MatchError(tuple);
            }
            // Takes the first object of each group. The output order follows the grouped map's
            // iteration order, not the input order.
            return (Seq<JSONObject>) tuple._2().take(1);
          }
        }, Iterable$.MODULE$.canBuildFrom())).foreach(new AbstractFunction1<JSONObject, JSONArray>() {
          public final JSONArray apply(JSONObject object) {
            return array.put(object);
          }
        });
    return array;
  }
}
