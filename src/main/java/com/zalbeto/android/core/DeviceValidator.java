/*
 * Decides whether the current device can run the SDK by checking its model against a list of
 * refused models and its API level against a minimum, and writes a debug line for each refusal.
 * The static initializer builds the single instance, which is reached through MODULE$. isValid is
 * the only public check and runs the model test before the version test.
 */
package com.zalbeto.android.core;

import android.content.Context;
import android.os.Build;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.runtime.BoxesRunTime;

public  final class DeviceValidator {
    /**
     * Assigned by the constructor, so it is non-null once class initialization has finished.
     */
    public static  DeviceValidator MODULE$ = null;
    private final String Tag;
    /**
     * Devices reporting a Build.VERSION.SDK_INT below 18 fail validation.
     */
    private final int MinAndroidVersion;
    /**
     * Build.MODEL values that make validation fail, matched by exact string equality.
     */
    private final List<String> unsupportedModels;
    
    static {
        new DeviceValidator();
    }
    
    private DeviceValidator() {
        MODULE$ = this;
        Tag = "DeviceValidator";
        MinAndroidVersion = 18;
        unsupportedModels = List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[] {"XT320"}));
    }
    
    private int MinAndroidVersion() { return MinAndroidVersion; }
    private List<String> unsupportedModels() { return unsupportedModels; }
    private boolean validateAndroidVersion(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // For example, a device at API 17 logs "[required: 18, yours: 17]" and returns false,
        // while API 18 or above passes.
        if (sdk < MinAndroidVersion()) {
            Logger.MODULE$.d(Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[] {"Your version of Android API is too old [required: ", ", yours: ", "]"})).s(Predef$.MODULE$.genericWrapArray(new Object[] {BoxesRunTime.boxToInteger(MinAndroidVersion()), BoxesRunTime.boxToInteger(sdk)})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
            return false;
        } else {
            return true;
        }
    }
    
    private boolean validateDeviceModel(Context context) {
        if (unsupportedModels().contains(Build.MODEL)) {
            Logger.MODULE$.d(Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[] {"Model ", " is unsupported"})).s(Predef$.MODULE$.genericWrapArray(new Object[] {Build.MODEL})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
            return false;
        } else {
            return true;
        }
    }
    
    public String Tag() { return Tag; }
    public boolean isValid(Context context) {
        Logger.MODULE$.d(Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[] {"Validating device ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[] {Build.MODEL})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
        // Because && short-circuits, a refused model returns false without checking or logging the
        // API level. These lines go through Logger.d with the default ex and forceLog, so they
        // appear only where Logger allows logging.
        return validateDeviceModel(context) && validateAndroidVersion(context);
    }
}
