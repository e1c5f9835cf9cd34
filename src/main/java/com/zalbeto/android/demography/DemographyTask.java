/*
 * Static facade over the single DemographyTaskImpl instance in MODULE$. Each method forwards its
 * arguments unchanged, so callers can set or clear age and gender and later apply them through a
 * Context without holding an instance. Values set here collect in one shared properties map until
 * apply reads them.
 */
package com.zalbeto.android.demography;

import android.content.Context;

import cluifyshaded.scala.collection.mutable.Map;
import cluifyshaded.scala.reflect.ScalaSignature;

import com.zalbeto.android.model.Gender;

public final class DemographyTask {
    public static boolean apply (Context context) { return DemographyTaskImpl.MODULE$.apply(context); }
    public static void com$zalbeto$android$task$TriggeredTask$_setter_$properties_$eq (Map properties) { DemographyTaskImpl.MODULE$.com$zalbeto$android$task$TriggeredTask$_setter_$properties_$eq( properties); }
    public static String name () { return DemographyTaskImpl.MODULE$.name(); }
    public static Map<String, Object> properties () { return DemographyTaskImpl.MODULE$.properties(); }
    public static void setAge (byte age) { DemographyTaskImpl.MODULE$.setAge(age); }
    /**
     * Nothing checks that minAge is not above maxAge; both values are stored as given.
     */
    public static void setAge (byte minAge, byte maxAge) { DemographyTaskImpl.MODULE$.setAge(minAge, maxAge); }
    public static void setGender (Gender gender) { DemographyTaskImpl.MODULE$.setGender(gender); }
    public static void unsetAge () { DemographyTaskImpl.MODULE$.unsetAge(); }
    public static void unsetAll () { DemographyTaskImpl.MODULE$.unsetAll(); }
    public static void unsetGender () { DemographyTaskImpl.MODULE$.unsetGender(); }
}
