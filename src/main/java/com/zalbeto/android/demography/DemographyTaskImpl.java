/*
 * Keeps pending age and gender choices in a string-keyed mutable map and turns them into one
 * Demography record on apply. Setters put boxed bytes or a Gender under the keys from
 * DemographyCompanion, and the unset methods remove those keys. apply reads each key as a Scala
 * Option, so a choice that was never made stays empty. The record goes to a SingletonRepository
 * built on the given Context, and that repository's update result becomes apply's return value.
 * One instance exists; the static initializer creates it and it is shared through MODULE$.
 */
package com.zalbeto.android.demography;

import android.content.Context;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.mutable.Map;
import cluifyshaded.scala.reflect.ManifestFactory$;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.zalbeto.android.core.Logger;
import com.zalbeto.android.model.Demography;
import com.zalbeto.android.model.DemographyCompanion;
import com.zalbeto.android.model.Gender;
import com.zalbeto.android.repository.SingletonRepository;
import com.zalbeto.android.task.TaskSupport;
import com.zalbeto.android.task.TriggeredTask;

public final  class DemographyTaskImpl implements TriggeredTask {
    public static DemographyTaskImpl MODULE$ = null;
    /**
     * Assigned only through the setter below. Until that setter has run, every set and unset
     * method would fail on a null map.
     */
    private Map<String, Object> properties;
    // Creates the singleton instance, which registers itself in MODULE$
    static { new DemographyTaskImpl(); }

    private DemographyTaskImpl () { MODULE$ = this; TaskSupport.$init$(this); }

    @Override
    public  boolean apply (Context ctx) {
        Logger.MODULE$.d(this.name(), new StringContext(Predef$.MODULE$.wrapRefArray((new String[] {"Applying changes: ", ""}))).s(Predef$.MODULE$.genericWrapArray((new Object[] {this.properties().mkString(", ")}))), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
        // Map.get returns an Option, so a key that was never set gives None. The gender Option is
        // cast without checking what it holds.
        Demography demographyToApply = new Demography (this.properties().get(DemographyCompanion.INSTANCE.KeyMinAge()), this.properties().get(DemographyCompanion.INSTANCE.KeyMaxAge()), ((Option<Gender>)(Option)(this.properties().get(DemographyCompanion.INSTANCE.KeyGender()))));
        return new SingletonRepository (ctx).update(demographyToApply, ManifestFactory$.MODULE$.Nothing());
    }

    @Override
    public  void com$zalbeto$android$task$TriggeredTask$_setter_$properties_$eq (Map properties) {
        this.properties = properties;
    }

    @Override
    public  String name () { return "com.zalbeto.android.demography.DemographyTask"; }
    @Override
    public  Map<String, Object> properties () { return this.properties; }
    /**
     * A single age becomes a range of width zero: setAge(30) stores 30 as both the minimum and the
     * maximum.
     */
    public  void setAge (byte age) { this.setAge(age, age); }
    public  void setAge (byte minAge, byte maxAge) {
        this.properties().put(DemographyCompanion.INSTANCE.KeyMinAge(), BoxesRunTime.boxToByte(minAge));
        this.properties().put(DemographyCompanion.INSTANCE.KeyMaxAge(), BoxesRunTime.boxToByte(maxAge));
    }

    public  void setGender (Gender gender) {
        this.properties().put(DemographyCompanion.INSTANCE.KeyGender(), gender);
    }

    /**
     * Removing a key that is absent leaves the mutable map unchanged, so repeated calls do nothing
     * more.
     */
    public  void unsetAge () {
        this.properties().$minus$eq(DemographyCompanion.INSTANCE.KeyMinAge());
        this.properties().$minus$eq(DemographyCompanion.INSTANCE.KeyMaxAge());
    }

    @Override
    public  void unsetAll () { TaskSupport.unsetAll(this); }
    public  void unsetGender () { this.properties().$minus$eq(DemographyCompanion.INSTANCE.KeyGender()); }
}
