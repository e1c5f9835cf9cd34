/*
 * Stores app settings as key/value pairs in two SharedPreferences files. "myPrefs" holds general,
 * ad and dialog state, and "bg_test_prefs" holds background-test scheduling and run state. Every
 * method is static and opens the file from the given Context on each call, so nothing is cached in
 * this class. Each method either reads one key with a fixed default or writes one key and commits
 * it. A getter and its setter are linked only by the key string and the stored type, so reading a
 * key with a different typed getter than the one it was written with throws ClassCastException.
 */
package internet.speedlite.speedmeter2018;

import android.content.Context;
import android.content.SharedPreferences;

public class BackgroundTestSettings {

    /**
     * Maps the "animationCbx" checkbox to a duration. Checked, or never stored (the default is
     * true), gives 100; unchecked gives 500.
     */
    public static int getAnimationDuration(Context context) {
        // Most accessors open the file with MODE_MULTI_PROCESS, but some open "myPrefs" with
        // MODE_PRIVATE. These are the same file, so all modes must keep using the same key
        // names.
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        boolean cbx = mySharedPreferences.getBoolean("animationCbx", true);
        int d;
        if (cbx) d = 100; else d = 500;
        return d;
    }

    /**
     * Returns 3 when "voteinterval" was never written; setVoteInterval must keep storing it as an
     * int.
     */
    public static int getVoteInterval(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getInt("voteinterval", 3);
    }

    /**
     * commit() blocks until the value is written and returns whether that succeeded; every setter
     * here hands back that boolean, and false means the write failed.
     */
    public static boolean setVoteInterval(Context context, int interval) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("voteinterval", interval);
        return editor.commit();
    }

    /**
     * Float, 1.0f when unset; no unit is applied here, so callers decide what the number means.
     */
    public static float getSocketTimeout(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getFloat("sockettimeout", 1.0f);
    }

    public static boolean setSocketTimeout(Context context, float timeout) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putFloat("sockettimeout", timeout);
        return editor.commit();
    }

    /**
     * Stored as a String; when unset the result is "-1", not null.
     */
    public static String getTestsServer(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getString("tests_server", "-1");
    }

    public static boolean setTestsServer(Context context, String value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("tests_server", value);
        return editor.commit();
    }

    /**
     * Returns true when "sentStatisticsCbx" is absent, so the option counts as on until false is
     * stored.
     */
    public static boolean isSentStatistics(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getBoolean("sentStatisticsCbx",
                true);
    }

    /**
     * Like isSentStatistics, returns true when the key was never stored.
     */
    public static boolean isOptimizeData(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getBoolean("optimize_data",true);
    }

    /**
     * Also defaults to true when the key is absent.
     */
    public static boolean isCrowdTesting(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getBoolean("crowd_testing",true);
    }

    public static String getInitData(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getString("init_data","");
    }

    /**
     * Overwrites the whole "init_data" string in one commit; no merging with the old value.
     */
    public static boolean setInitData(Context context, String data) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("init_data", data);
        return editor.commit();
    }

    /**
     * Read and written with MODE_PRIVATE; false when the key is absent, so the dialog counts as
     * not shown until setPrivacyPolicyDialogShown stores true.
     */
    public static boolean isPrivacyPolicyDialogShown(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        return mySharedPreferences.getBoolean("privacy_policy_dialog_shown", false);
    }

    public static boolean setPrivacyPolicyDialogShown(Context context, boolean dialog_shown) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean("privacy_policy_dialog_shown", dialog_shown);
        return editor.commit();
    }

    public static String getUserServersData(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getString("user_servers_data","");
    }

    /**
     * The whole server list travels as one string, so each call replaces everything stored under
     * "user_servers_data".
     */
    public static boolean setUserServersData(Context context, String data) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("user_servers_data", data);
        return editor.commit();
    }

    /**
     * False until setVoteAndRemoveClicked stores true.
     */
    public static boolean getVoteAndRemoveClicked(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        return mySharedPreferences.getBoolean("vote_and_remove_clicked", false);
    }

    public static boolean setVoteAndRemoveClicked(Context context, boolean clicked) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean("vote_and_remove_clicked", clicked);
        return editor.commit();
    }

    /**
     * Returns 0 when unset. Counting is left to callers: they read here and store the new total
     * with setTestsCounter, so that read-then-write pair should not interleave between threads.
     */
    public static int getTestsCounter(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        return mySharedPreferences.getInt("testsCounter", 0);
    }

    public static boolean setTestsCounter(Context context, int value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("testsCounter", value);
        return editor.commit();
    }

    /**
     * Int, 0 when unset; paired with setSmartAdsFirst under "smart_ads_first".
     */
    public static int getSmartAdsFirst(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getInt("smart_ads_first", 0);
    }

    public static boolean setSmartAdsFirst(Context context, int value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("smart_ads_first", value);
        return editor.commit();
    }

    /**
     * Int, 0 when unset; paired with setSmartAdsRemove under "smart_ads_remove".
     */
    public static int getSmartAdsRemove(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getInt("smart_ads_remove", 0);
    }

    public static boolean setSmartAdsRemove(Context context, int value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("smart_ads_remove", value);
        return editor.commit();
    }

    /**
     * Unlike the neighbouring ints, which default to 0, "policy_window" defaults to 1.
     */
    public static int getPolicyWindow(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        return mySharedPreferences.getInt("policy_window", 1);
    }

    public static boolean setPolicyWindow(Context context, int window) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("policy_window", window);
        return editor.commit();
    }

    /**
     * Kept as a String with default "0" even though it looks numeric; reading it with getInt would
     * throw ClassCastException.
     */
    public static String getTestMethod(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_MULTI_PROCESS);
        return mySharedPreferences.getString("test_method", "0");
    }

    // настройки для фоновых тестов
    public static int getBgInterval(Context context) {
        // The second file, "bg_test_prefs", keeps these keys apart from myPrefs. The int is turned
        // into a decimal string and parsed back, which returns the same int: stored 3600 becomes
        // "3600" and then 3600, and an unset key gives 432000.
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        String interval = mySharedPreferences.getInt("bg_interval", 432000) + "";
        return Integer.parseInt(interval);
    }

    /**
     * Any int is accepted; no range check is done before storing.
     */
    public static boolean setBgInterval(Context context, int interval) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("bg_interval", interval);
        return editor.commit();
    }

    public static int getBgNetType(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        // Same string round trip as getBgInterval; 1 when unset.
        String value = mySharedPreferences.getInt("bg_net_type", 1) + "";
        return Integer.parseInt(value);
    }

    public static boolean setBgNetType(Context context, int net_type) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("bg_net_type", net_type);
        return editor.commit();
    }

    public static int getBgDayStart(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        // Same round trip; 8 when unset. Nothing here checks that the value stays below
        // getBgDayStop.
        String value = mySharedPreferences.getInt("bg_day_start", 8) + "";
        return Integer.parseInt(value);
    }

    public static boolean setBgDayStart(Context context, int day_start) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("bg_day_start", day_start);
        return editor.commit();
    }

    public static int getBgDayStop(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        // 22 when unset; setBgDayStop does not compare it with the start value.
        String value = mySharedPreferences.getInt("bg_day_stop", 22) + "";
        return Integer.parseInt(value);
    }

    public static boolean setBgDayStop(Context context, int day_end) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("bg_day_stop", day_end);
        return editor.commit();
    }

    public static int getBgState(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        // Read directly without the string round trip; 1 when unset.
        return mySharedPreferences.getInt("bg_state", 1);
    }

    public static boolean setBgState(Context context, int state) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("bg_state", state);
        return editor.commit();
    }

    public static long getBackgroundTestLastRun(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        // Stored as a long, 0 when never written; setBackgroundTestLastRun stores the timestamp as
        // given, with no clock conversion.
        return mySharedPreferences.getLong("background_test_last_run", 0);
    }

    public static boolean setBackgroundTestLastRun(Context context, long timestamp) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putLong("background_test_last_run", timestamp);
        return editor.commit();
    }

    public static boolean isAppIsWorking(Context context) {
        // False when the key is absent; same file and mode as setAppIsWorking.
        return context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS).getBoolean("app_is_working", false);
    }

    public static boolean setAppIsWorking(Context context, boolean working) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("bg_test_prefs",Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean("app_is_working", working);
        return editor.commit();
    }

    public static boolean setShouldReloadInit(Context context, boolean value) {
        // Written to myPrefs with MODE_PRIVATE, not to bg_test_prefs.
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean("should_reload_init", value);
        return editor.commit();
    }

    public static boolean isPermissionDialogsShown(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        // False until setPermissionDialogsShown stores true.
        return mySharedPreferences.getBoolean("permission_dialogs_shown", false);
    }

    public static boolean setPermissionDialogsShown(Context context, boolean dialog_shown) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean("permission_dialogs_shown", dialog_shown);
        return editor.commit();
    }

}
