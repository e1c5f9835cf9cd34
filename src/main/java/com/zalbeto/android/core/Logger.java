/*
 * Writes Android log lines at debug, info, warning and error level, but only when a Context is
 * given and either the configured environment is Dev or the caller forces it. Each level method
 * hands doLog a pair of function objects, one for plain messages and one for messages with a
 * Throwable, and doLog picks between them from the Option. The single instance also implements
 * ZalbetoBootUpConfiguration and delegates metadata and environment lookups to MetaDataHelpers and
 * BootUpConfigurationHelper. Each level method returns the int from the Android Log call, or 0
 * when nothing was written.
 */
package com.zalbeto.android.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cluifyshaded.scala.Function2;
import cluifyshaded.scala.Function3;
import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.runtime.AbstractFunction2;
import cluifyshaded.scala.runtime.AbstractFunction3;
import cluifyshaded.scala.runtime.BoxesRunTime;

public  final class Logger implements ZalbetoBootUpConfiguration {
    /**
     * Assigned in the constructor during static initialization. Other classes, such as
     * DeviceValidator, call the logger through it.
     */
    public static  Logger MODULE$ = null;
    /**
     * These fields have no initializer here and are set only through the _setter_ methods below.
     */
    private String KeyApplicationId;
    private String KeyEnv;
    private String KeyPrefix;
    private String KeySdkActivityTimeout;
    private int SdkVersionCode;
    private String SdkVersionName;
    
    static {
        new Logger();
    }
    
    private Logger() {
        MODULE$ = this;
        // Runs the mixed-in initializers for metadata and boot-up configuration on this instance.
        MetaDataHelpers.$init$(this);
        BootUpConfigurationHelper.$init$(this);
    }
    
    /**
     * Returns the int from the chosen Android Log call, or 0 when shouldLog refuses. None selects
     * the two-argument log function, and Some is unwrapped so its Throwable goes to logEx. Any
     * other Option value throws MatchError.
     */
    private int doLog(String tag, String message, Option<Throwable> ex, boolean forceLog, Function2<String, String, Object> log, Function3<String, String, Throwable, Object> logEx, Context context) {
        if (shouldLog(forceLog, context)) {
            if (None$.MODULE$.equals(ex)) {
                return BoxesRunTime.unboxToInt(log.apply(tag, message));
            } else if (ex instanceof Some) {
                Throwable realEx = (Throwable) ((Some) ex).x();
                return BoxesRunTime.unboxToInt(logEx.apply(tag, message, realEx));
            } else {
                throw new MatchError(ex);
            }
        } else {
            return 0;
        }
    }
    
    /**
     * Private defaults for doLog. The public level methods always pass every argument explicitly.
     */
    private Option<Throwable> doLog$default$3() { return (Option<Throwable>) (Option) None$.MODULE$; }
    private boolean doLog$default$4() { return false; }
    /**
     * A null Context suppresses logging even when forceLog is true, because env needs the Context.
     * Otherwise logging happens when forceLog is true or the env equals the Dev value, compared in
     * a null-safe way. For example, a non-Dev env with forceLog false returns false.
     */
    private boolean shouldLog(boolean forceLog, Context context) {
    if (context != null) {
        ZalbetoTaskConfiguration.Env env = env(context);
        if ((env == null ? ZalbetoTaskConfiguration$Dev$.MODULE$ == null : env.equals(ZalbetoTaskConfiguration$Dev$.MODULE$)) || forceLog) {
            return true;
        } else {
            return false;
        }
    } else {
        return false;
    } }
    
    @Override
    public String KeyApplicationId() { return KeyApplicationId; }
    @Override
    public String KeyEnv() { return KeyEnv; }
    @Override
    public String KeyPrefix() { return KeyPrefix; }
    @Override
    public String KeySdkActivityTimeout() { return KeySdkActivityTimeout; }
    @Override
    public int SdkVersionCode() { return SdkVersionCode; }
    @Override
    public String SdkVersionName() { return SdkVersionName; }
    /**
     * The configuration accessors delegate to the helper classes and pass this instance as the
     * provider.
     */
    @Override
    public String applicationId(Context context) { return BootUpConfigurationHelper.applicationId(this, context); }
    /**
     * The getters above return null, or 0 for SdkVersionCode, until these setters have run.
     */
    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(String value) { KeyApplicationId = value; }
    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(String value) { KeyEnv = value; }
    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(String value) { KeyPrefix = value; }
    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(String value) { KeySdkActivityTimeout = value; }
    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(int value) { SdkVersionCode = value; }
    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(String value) { SdkVersionName = value; }
    /**
     * LogDebug and LogDebugWithThrowable are the plain and throwable forms for this level; d$default$3 and
     * d$default$4 supply None and false when callers omit ex and forceLog.
     */
    public  int d(String tag,  String message,  Option<Throwable> ex, boolean forceLog, Context context) { return doLog(tag, message, ex, forceLog, new LogDebug(), new LogDebugWithThrowable(), context); }
    public  Option<Throwable> d$default$3() { return (Option<Throwable>) (Option) None$.MODULE$; }
    public  boolean d$default$4() { return false; }
    /**
     * Error-level counterpart of d with the same suppression rule, so errors stay silent outside
     * Dev unless forceLog is true.
     */
    public  int e(String tag,  String message,  Option<Throwable> ex, boolean forceLog, Context context) { return doLog(tag, message, ex, forceLog, new LogError(), new LogErrorWithThrowable(), context); }
    public  Option<Throwable> e$default$3() { return (Option<Throwable>) (Option) None$.MODULE$; }
    public  boolean e$default$4() { return false; }
    @Override
    public ZalbetoTaskConfiguration.Env env(Context context) { return BootUpConfigurationHelper.env(this, context); }
    /**
     * Info-level counterpart of d, routed the same way.
     */
    public int i(String tag,  String message,  Option<Throwable> ex, boolean forceLog, Context context) { return doLog(tag, message, ex, forceLog, new LogInfo(), new LogInfoWithThrowable(), context); }
    public  Option<Throwable> i$default$3() { return (Option<Throwable>) (Option) None$.MODULE$; }
    public  boolean i$default$4() { return false; }
    /**
     * Reads the application's manifest metadata through MetaDataHelpers.
     */
    @Override
    public Bundle metaData(Context context) { return MetaDataHelpers.metaData(this, context); }
    @Override
    public long sdkActivityTimeout(Context context) { return BootUpConfigurationHelper.sdkActivityTimeout(this, context); }
    /**
     * Warning-level counterpart of d, routed the same way.
     */
    public int w(String tag,  String message,  Option<Throwable> ex, boolean forceLog, Context context) { return doLog(tag, message, ex, forceLog, new LogWarning(), new LogWarningWithThrowable(), context); }
    public  Option<Throwable> w$default$3() { return (Option<Throwable>) (Option) None$.MODULE$; }
    public  boolean w$default$4() { return false; }

    /**
     * Two-argument function object that doLog invokes through the generic apply. A new instance is
     * created on every d call.
     */
    private static final class LogDebug extends AbstractFunction2 implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Logs at debug level and returns the count Log.d reports.
         */
        public final int apply(String tag,  String message) { return Log.d(tag, message); }

        /**
         * The entry point doLog reaches through Function2. It casts the arguments to String, so a
         * non-String argument throws ClassCastException, and it boxes the int so doLog can unbox
         * it.
         */
        @Override
        public final Object apply(Object tag, Object message) {
            return BoxesRunTime.boxToInteger(apply((String) tag, (String) message));
        }
    }

    /**
     * Three-argument counterpart that doLog uses when ex is Some. Its third argument is cast to
     * Throwable.
     */
    private static final class LogDebugWithThrowable extends AbstractFunction3 implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Logs at debug level with the stack trace and returns the count Log.d reports.
         */
        public final int apply(String tag,  String message,  Throwable ex) { return Log.d(tag, message, ex); }

        @Override
        public final Object apply(Object tag, Object message, Object ex) {
            return BoxesRunTime.boxToInteger(apply((String) tag, (String) message, (Throwable) ex));
        }
    }

    /**
     * Error-level plain variant, with the same casting and boxing as LogDebug.
     */
    private static final class LogError extends AbstractFunction2 implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Logs at error level and returns the count Log.e reports.
         */
        public final int apply(String tag,  String message) { return Log.e(tag, message); }

        @Override
        public final Object apply(Object tag, Object message) {
            return BoxesRunTime.boxToInteger(apply((String) tag, (String) message));
        }
    }

    /**
     * Error-level variant used when a Throwable is supplied.
     */
    private static final class LogErrorWithThrowable extends AbstractFunction3 implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Logs at error level with the stack trace and returns the count Log.e reports.
         */
        public final int apply(String tag,  String message,  Throwable ex) { return Log.e(tag, message, ex); }

        @Override
        public final Object apply(Object tag, Object message, Object ex) {
            return BoxesRunTime.boxToInteger(apply((String) tag, (String) message, (Throwable) ex));
        }
    }

    /**
     * Info-level plain variant, used when ex is None.
     */
    private static final class LogInfo extends AbstractFunction2 implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Logs at info level and returns the count Log.i reports.
         */
        public final int apply(String tag,  String message) { return Log.i(tag, message); }

        @Override
        public final Object apply(Object tag, Object message) {
            return BoxesRunTime.boxToInteger(apply((String) tag, (String) message));
        }
    }

    /**
     * Info-level variant used when a Throwable is supplied.
     */
    private static final class LogInfoWithThrowable extends AbstractFunction3 implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Logs at info level with the stack trace and returns the count Log.i reports.
         */
        public final int apply(String tag,  String message,  Throwable ex) { return Log.i(tag, message, ex); }

        @Override
        public final Object apply(Object tag, Object message, Object ex) {
            return BoxesRunTime.boxToInteger(apply((String) tag, (String) message, (Throwable) ex));
        }
    }

    /**
     * Warning-level plain variant, used when ex is None.
     */
    private static final class LogWarning extends AbstractFunction2 implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Logs at warning level and returns the count Log.w reports.
         */
        public final int apply(String tag,  String message) { return Log.w(tag, message); }

        @Override
        public final Object apply(Object tag, Object message) {
            return BoxesRunTime.boxToInteger(apply((String) tag, (String) message));
        }
    }

    /**
     * Warning-level variant used when a Throwable is supplied.
     */
    private static final class LogWarningWithThrowable extends AbstractFunction3 implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Logs at warning level with the stack trace and returns the count Log.w reports.
         */
        public final int apply(String tag,  String message,  Throwable ex) { return Log.w(tag, message, ex); }

        @Override
        public final Object apply(Object tag, Object message, Object ex) {
            return BoxesRunTime.boxToInteger(apply((String) tag, (String) message, (Throwable) ex));
        }
    }
}
