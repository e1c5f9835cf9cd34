package internet.speedlite.speedmeter2018;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.util.Calendar;
import java.util.Random;

/**
 * Schedules the next background crowd test after boot. No alarm is set when the related package is
 * installed, when crowd testing is off, or when the interval is not positive.
 */
public class BootCompletedIntentReceiver extends BroadcastReceiver {

    private static long MILLIS_PER_SECOND = 1000;

    private static long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    private static long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    /**
     * long arithmetic: one day is 86,400,000 ms, and the interval times MILLIS_PER_SECOND does not
     * overflow for intervals above about 24.8 days.
     */
    private static long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    private static int MINUTES_PER_HOUR = 60;

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // jeśli zainstalowana jest aplikacja pokrewna, alarm nie jest ustawiany
        if (!NetworkMetrics.isPackageInstalled("pl.speedtest.android", context.getPackageManager())) {
            // jeśli użytkownik nie włączył crowd pomiarów w tle, nie ma potrzeby startowania usługi
            if (BackgroundTestSettings.isCrowdTesting(context)) {
                // interwał <= 0 oznacza wyłączone crowd testy w tle
                if (BackgroundTestSettings.getBgInterval(context) > 0) {
                    Intent intentCrowd = new Intent(context, BackgroundTestServiceAlarmReceiver.class);
                    // Request code 1 identifies this PendingIntent. Another getBroadcast call with
                    // the same code and the same intent returns the same PendingIntent, so setting
                    // this alarm again replaces the pending one instead of adding a second.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intentCrowd, 0);

                    Calendar cal = Calendar.getInstance();
                    // The due time checked against the hour window is now plus the interval, not
                    // the current time.
                    cal.setTimeInMillis(System.currentTimeMillis() + BackgroundTestSettings.getBgInterval(context) * MILLIS_PER_SECOND);

                    // jeśli ustawiona godzina startu i stopu to domyślna 00:00, godzinowe ograniczenie jest wyłączone - zatem zakładamy czas w tle z całej doby
                    // lub jeśli godzina startu testów w tle jest < od godziny stopu:
                    // np. start 8:00 stop 17:00:
                    // jeśli aktualna godzina >= 8 i <= 17 to zezwalamy na uruchomienie testów w godzinnym zakresie <= 17
                    // lub jeśli godzina startu testów w tle jest > od godziny stopu:
                    // np. start 21:00 stop 6:00:
                    // jeśli aktualna godzina >= 21 lub <= 6 to zezwalamy na uruchomienie testów w godzinnym zakresie <= 6
                    if (BackgroundTestSettings.getBgDayStart(context) == 0 && BackgroundTestSettings.getBgDayStop(context) == 0
                            || BackgroundTestSettings.getBgDayStart(context) < BackgroundTestSettings.getBgDayStop(context)
                            && cal.get(Calendar.HOUR_OF_DAY) >= BackgroundTestSettings.getBgDayStart(context)
                            && cal.get(Calendar.HOUR_OF_DAY) <= BackgroundTestSettings.getBgDayStop(context)
                            || BackgroundTestSettings.getBgDayStart(context) > BackgroundTestSettings.getBgDayStop(context)
                            && (cal.get(Calendar.HOUR_OF_DAY) >= BackgroundTestSettings.getBgDayStart(context)
                            || cal.get(Calendar.HOUR_OF_DAY) <= BackgroundTestSettings.getBgDayStop(context))) {
                        // The stop hour is inclusive because the check uses <=. So with a window
                        // of 8 to 17, a due time of 17:45 still runs at the interval.
                        Log.e("background test", "background test setting new alarm time: " + BackgroundTestSettings.getBgInterval(context) * MILLIS_PER_SECOND);

                        // From API 19, set() may be batched or deferred, so setExact is used to
                        // keep the interval precise.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmMgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                    SystemClock.elapsedRealtime() + BackgroundTestSettings.getBgInterval(context) * MILLIS_PER_SECOND, pendingIntent);
                        }
                        else {
                            alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                    SystemClock.elapsedRealtime() + BackgroundTestSettings.getBgInterval(context) * MILLIS_PER_SECOND, pendingIntent);
                        }
                    }
                    // jeśli ustawiony przedział godzinowy to nie cała doba
                    else {
                        Random random = new Random();

                        // The window's time is drawn on the due time's day; the due time itself
                        // is kept to compare with.
                        long due = cal.getTimeInMillis();

                        if (BackgroundTestSettings.getBgDayStart(context)
                                < BackgroundTestSettings.getBgDayStop(context)) {
                            // Picks an hour in [start, stop). For example, a window of 8 to 17
                            // gives hours 8 through 16.
                            cal.set(Calendar.HOUR_OF_DAY,
                                    random.nextInt(BackgroundTestSettings.getBgDayStop(context)
                                            - BackgroundTestSettings.getBgDayStart(context))
                                            + BackgroundTestSettings.getBgDayStart(context));
                        }
                        else {
                            // przy godzinie stopu 0 jedyny możliwy zakres to godziny od startu do końca doby
                            if (BackgroundTestSettings.getBgDayStop(context) == 0
                                    || random.nextInt(24) >= BackgroundTestSettings.getBgDayStart(context)) {
                                cal.set(Calendar.HOUR_OF_DAY,
                                        random.nextInt(24 - BackgroundTestSettings.getBgDayStart(context))
                                                + BackgroundTestSettings.getBgDayStart(context));
                            }
                            else {
                                cal.set(Calendar.HOUR_OF_DAY, random.nextInt(BackgroundTestSettings.getBgDayStop(context)));
                            }
                        }

                        // ustawiamy minutę na losową
                        cal.set(Calendar.MINUTE, random.nextInt(MINUTES_PER_HOUR));

                        // dodajemy 24 godziny - dzień kolejny
                        // (only when the time drawn on the due day lies before the due time)
                        if (cal.getTimeInMillis() < due) {
                            cal.add(Calendar.HOUR_OF_DAY, 24);
                        }

                        // Converts the wall-clock target into a delay, because the alarm uses the
                        // elapsed-realtime clock.
                        long diff = cal.getTimeInMillis() - System.currentTimeMillis();
                        Log.e("background test", "background test setting new alarm time: " + diff);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmMgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                    diff + SystemClock.elapsedRealtime(), pendingIntent);
                        }
                        else {
                            alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                    diff + SystemClock.elapsedRealtime(), pendingIntent);
                        }
                    }
                }
            }
        }
    }

}
