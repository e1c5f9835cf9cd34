/*
 * Stores and checks the time of the last SDK activity in a private SharedPreferences file, for
 * types that mix in SharedPreferencesAccess. $init$ must run first, because it fills in the file
 * name, the key prefix and the LastActive key that the other methods read. Each read, save and
 * removal runs as a Future on the provider's ec. isActive maps the stored time through the
 * provider's sdkActivityTimeout. save and remove discard their Futures, so callers cannot wait for
 * the commit or see its result.
 */
package com.zalbeto.android.core;

import android.content.Context;
import android.content.SharedPreferences;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.Future;
import cluifyshaded.scala.concurrent.Future$;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

public abstract class SharedPreferencesAccessHelpers {
  public static void $init$(SharedPreferencesAccess $this) {
    // The prefix must be set before PreferenceLastActive below, which is built from it.
    $this.com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix_$eq("com.zalbeto.android.");

    $this.com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq("com.zalbeto.android");

    // Gives "com.zalbeto.android.LastActive".
    $this.com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(
        new cluifyshaded.scala.collection.mutable.StringBuilder().append((Object) $this.com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix()).append((Object) "LastActive").toString());

    $this.com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$Tag_$eq("SharedPreferencesAccess");
  }

  public static SharedPreferences prefs(SharedPreferencesAccess $this, Context context) {
    // MODE_PRIVATE limits the file to this app, and the fixed name makes every call open the same
    // file.
    return context.getSharedPreferences($this.PreferencesName(), Context.MODE_PRIVATE);
  }

  public static Future getLastActive(SharedPreferencesAccess $this, Context context) {
    return Future$.MODULE$.apply(new ReadLastActive($this, context), $this.ec());
  }

  /**
   * The read runs on the provider's ec, and the timeout mapping runs on the ec passed in by the
   * caller.
   */
  public static Future isActive(SharedPreferencesAccess $this, Context context, ExecutionContext ec) {
    return $this.getLastActive(context).map(new WithinActivityTimeout($this, context), ec);
  }

  public static void removeLastActive(SharedPreferencesAccess $this, Context context) {
    Future$.MODULE$.apply(new RemoveLastActive($this, context), $this.ec());
  }

  public static void saveLastActive(SharedPreferencesAccess $this, Context context) {
    Future$.MODULE$.apply(new SaveLastActive($this, context), $this.ec());
  }

  private static final class ReadLastActive extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final SharedPreferencesAccess $outer;
    private final Context context;

    public ReadLastActive(SharedPreferencesAccess $outer, Context context) {
      this.$outer = $outer;
      this.context = context;
    }

    /**
     * The time of the last activity in milliseconds, or 0 when none was saved.
     */
    @Override
    public final Object apply() {
      return BoxesRunTime.boxToLong($outer.prefs(context).getLong($outer.PreferenceLastActive(), 0L));
    }
  }

  private static final class WithinActivityTimeout extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final SharedPreferencesAccess $outer;
    private final Context context;

    public WithinActivityTimeout(SharedPreferencesAccess $outer, Context context) {
      this.$outer = $outer;
      this.context = context;
    }

    /**
     * Active means the last activity is less than sdkActivityTimeout seconds ago.
     */
    public final boolean apply(long lastActive) {
      // Example: a timeout of 300 seconds gives 300000 ms, so a save made 299000 ms ago is active
      // and one made 300000 ms ago is not. A missing value reads as 0, which makes the difference
      // the full epoch time and the result false for any ordinary timeout.
      return System.currentTimeMillis() - lastActive < $outer.sdkActivityTimeout(context) * 1000L;
    }

    @Override
    public final Object apply(Object lastActive) {
      return BoxesRunTime.boxToBoolean(apply(BoxesRunTime.unboxToLong(lastActive)));
    }
  }

  private static final class RemoveLastActive extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final SharedPreferencesAccess $outer;
    private final Context context;

    public RemoveLastActive(SharedPreferencesAccess $outer, Context context) {
      this.$outer = $outer;
      this.context = context;
    }

    @Override
    public final Object apply() {
      // commit writes synchronously on the thread running this Future. The Boolean it returns
      // becomes the Future's value.
      return BoxesRunTime.boxToBoolean($outer.prefs(context).edit().remove($outer.PreferenceLastActive()).commit());
    }
  }

  private static final class SaveLastActive extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final SharedPreferencesAccess $outer;
    private final Context context;

    public SaveLastActive(SharedPreferencesAccess $outer, Context context) {
      this.$outer = $outer;
      this.context = context;
    }

    @Override
    public final Object apply() {
      // Stores wall-clock milliseconds, the unit that WithinActivityTimeout compares against.
      return BoxesRunTime.boxToBoolean($outer.prefs(context).edit().putLong($outer.PreferenceLastActive(), System.currentTimeMillis()).commit());
    }
  }
}
