package com.zalbeto.android.model;

import cluifyshaded.scala.Serializable;

/**
 * A person's gender in Demography: Male$ or Female$.
 */
public interface Gender extends Serializable {
}
