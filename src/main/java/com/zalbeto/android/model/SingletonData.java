/*
 * Serializable, JSON-convertible payload that also reports an endpoint string.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.reflect.ScalaSignature;

public abstract interface SingletonData extends Serializable, JsonConvertible {
    public abstract String getEndpoint();
}
