/*
 * Runs a speed test on a worker thread and shows each result in a list. startTest marks the app as
 * working and asks for a location fix. It then calls runTest, which probes every configured server
 * with ServerTestTask, picks the answering one with the lowest latency, times a download and a
 * fixed-size upload against it, and returns the figures as a Bundle. showResult, on the UI thread,
 * clears the working flag, appends a SpeedResult and opens AfterTestActivity with the same extras.
 * The location callback writes lastLatitude and lastLongitude, and runTest reads them;
 * BackgroundTestService also calls runTest, requestLocation and getConnType.
 */
package internet.speedlite.speedmeter2018;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The launcher: runs a speed test against the servers from the user_servers_data setting, lists
 * this run's results and opens AfterTestActivity for each new one.
 */
public class Main extends Activity {

    /**
     * Unit of the speeds shown: 0 kbps, 1 Mbps, from the speed_unit setting when Main opens.
     */
    public static int speedUnit = 1;

    /**
     * The 256 KiB of zero bytes that upload sends, which is also the byte count used for the
     * upload speed.
     */
    private static final int UPLOAD_BYTES = 256 * 1024;

    /**
     * Last fix from LocationFetcher; 91/181 (shown as "-") until one arrives.
     */
    static double lastLatitude = 91.0;
    static double lastLongitude = 181.0;

    /**
     * The results of this activity instance only; nothing reloads them, so they are lost when the
     * activity is recreated.
     */
    private final ArrayList<SpeedResult> results = new ArrayList<>();

    private ResultsAdapter adapter;

    private TextView statusTxt;

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        statusTxt = (TextView) findViewById(R.id.main_status_txt);
        // speed_unit is stored as a string, and a non-numeric value throws NumberFormatException
        // here. MODE_MULTI_PROCESS rereads the file, so a value written by another process is
        // seen.
        speedUnit = Integer.parseInt(getSharedPreferences("myPrefs", Context.MODE_MULTI_PROCESS).getString("speed_unit", "1"));
        adapter = new ResultsAdapter(this, R.layout.results_list_item, results, speedUnit);
        ListView list = (ListView) findViewById(R.id.main_results_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new AlertDialog.Builder(Main.this).setMessage(Html.fromHtml(adapter.formatHtml(position))).show();
            }
        });

        findViewById(R.id.main_start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTest();
            }
        });
        findViewById(R.id.main_settings_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main.this, SettingsActivity.class));
            }
        });
    }

    void startTest() {
        final Context context = getApplicationContext();
        // Set before the thread starts so that BackgroundTestService.mayRun sees the app as busy
        // and skips its own run; showResult clears it.
        BackgroundTestSettings.setAppIsWorking(context, true);
        statusTxt.setText("");
        // Called on the main thread, which has the Looper that LocationFetcher needs. The fix can
        // arrive after runTest has read the coordinates, in which case the earlier values or
        // 91/181 are used.
        requestLocation(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bundle result = runTest(context);
                // Views may only be touched on the UI thread, so the result goes back through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResult(result);
                    }
                });
            }
        }).start();
    }

    void showResult(Bundle result) {
        BackgroundTestSettings.setAppIsWorking(getApplicationContext(), false);
        // null means that no server answered or that a transfer failed.
        if (result == null) {
            statusTxt.setText(R.string.brakDanychTxt);
            return;
        }
        // Only the Bundle values are measured; the other arguments are constants. The last
        // argument is the list size plus one, so the first result is numbered 1.
        results.add(new SpeedResult(1, 1, result.getInt("result_download"), result.getInt("result_upload"),
                result.getInt("result_latency"), 0, 1, 0, UPLOAD_BYTES, result.getInt("bytes_received"),
                result.getString("date"), result.getInt("conn_type"), result.getString("server"),
                result.getString("ip_address"), result.getString("server"),
                result.getDouble("latitude"), result.getDouble("longitude"), results.size() + 1));
        adapter.notifyDataSetChanged();
        // Request code 1; every key of the result Bundle becomes an extra of the activity.
        startActivityForResult(new Intent(this, AfterTestActivity.class).putExtras(result), 1);
    }

    /**
     * Keeps the last location that LocationFetcher gives. Call on a thread with a Looper.
     */
    static void requestLocation(Context context) {
        new LocationFetcher(true, true).requestLocation(context, new LocationFetcher.LocationCallback() {
            @Override
            public void onLocation(double lat, double lon, float accuracy, long age, int provider_type, boolean lastKnown) {
                lastLatitude = lat;
                lastLongitude = lon;
            }

            @Override
            public void onNoLocation() {
            }
        });
    }

    /**
     * The servers of the user_servers_data setting, a JSON array of {"url", "port"}; a malformed
     * entry is skipped. With tests_server set to an index in the array, only that server.
     */
    static ArrayList<ServerEntry> loadServers(Context context) {
        ArrayList<ServerEntry> servers = new ArrayList<>();
        String chosen = BackgroundTestSettings.getTestsServer(context);
        try {
            JSONArray list = new JSONArray(BackgroundTestSettings.getUserServersData(context));
            // one is true only for a numeric tests_server inside 0..length-1. For example, "2"
            // with 5 entries keeps only entry 2, while "7" keeps all of them.
            boolean one = SpeedApi.isNumeric(chosen) && Integer.valueOf(chosen) >= 0 && Integer.valueOf(chosen) < list.length();
            for (int i = 0; i < list.length(); i++) {
                try {
                    JSONObject s = list.getJSONObject(i);
                    if (!one || i == Integer.valueOf(chosen)) {
                        // Entries keep their array order. getString or getInt throws on a missing
                        // or mistyped key, and the catch below then drops only that entry.
                        servers.add(new ServerEntry(s.getString("url"), s.getInt("port"), ServerEntry.STATUS_IDLE));
                    }
                } catch (JSONException e) {
                    Log.w("Main", "server entry " + i + " skipped", e);
                }
            }
        } catch (JSONException e) {
            // Only the array parse can throw here, so an unparseable setting gives an empty list
            // and runTest returns null.
            return servers;
        }
        return servers;
    }

    /**
     * Probes every server, measures against the fastest answering one and returns the extras that
     * AfterTestActivity reads, or null when no server answers. Runs off the main thread.
     */
    static Bundle runTest(Context context) {
        // Only test_method "0" selects the socket probe; any other value, or none, selects HTTP.
        boolean socket = "0".equals(BackgroundTestSettings.getTestMethod(context));
        ServerEntry best = null;
        for (ServerEntry server : loadServers(context)) {
            // run() is called directly, so the probes run one after another on the caller's
            // thread.
            new ServerTestTask(socket, server, context).run();
            // Among the servers that passed either probe, the lowest latency wins. On a tie the
            // earlier server stays, because the comparison is strict.
            if ((server.isSocketOk() || server.isHttpOk())
                    && (best == null || server.getLatency() < best.getLatency())) {
                best = server;
            }
        }
        if (best == null) {
            return null;
        }
        try {
            long start = System.currentTimeMillis();
            long received = download(best.getUrl());
            // Clamped to 1 ms so that a very fast transfer cannot cause a division by zero.
            long downloadMs = Math.max(1, System.currentTimeMillis() - start);
            start = System.currentTimeMillis();
            upload(best.getTestUrl());
            long uploadMs = Math.max(1, System.currentTimeMillis() - start);

            Bundle result = new Bundle();
            // Bits per millisecond, which is kbps: 1,000,000 bytes in 2,000 ms gives 8,000,000 /
            // 2,000 = 4000.
            result.putInt("result_download", (int) (received * 8 / downloadMs));
            // 262,144 bytes in 500 ms gives 2,097,152 / 500 = 4194 kbps.
            result.putInt("result_upload", (int) ((long) UPLOAD_BYTES * 8 / uploadMs));
            result.putInt("result_latency", (int) Math.min(best.getLatency(), 3001));
            result.putInt("bytes_received", (int) received);
            result.putInt("conn_type", getConnType(context));
            result.putString("technology", NetworkTypeNames.getNetworkInfo(context));
            result.putString("ip_address", NetworkMetrics.putIpAddress(null));
            result.putString("isp_name", NetworkMetrics.putNetworkOperatorName(context, null));
            result.putString("server", best.toString());
            result.putString("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            result.putDouble("latitude", lastLatitude);
            result.putDouble("longitude", lastLongitude);
            return result;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 1 Wi-Fi, 2 fast mobile (3G and later), 3 other mobile, 0 none.
     */
    static int getConnType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any active network other than Wi-Fi is graded by subtype. Only GPRS, EDGE, CDMA and
        // 1xRTT count as slow (3); every other subtype gives 2.
        int subtype = info.getSubtype();
        boolean slow = subtype == TelephonyManager.NETWORK_TYPE_GPRS || subtype == TelephonyManager.NETWORK_TYPE_EDGE
                || subtype == TelephonyManager.NETWORK_TYPE_CDMA || subtype == TelephonyManager.NETWORK_TYPE_1xRTT;
        return slow ? 3 : 2;
    }

    private static long download(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        long total = 0;
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[8192];
            // The body is counted and then discarded; read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) != -1; ) {
                total += n;
            }
        } finally {
            conn.disconnect();
        }
        return total;
    }

    private static void upload(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        // Fixed-length mode sends a Content-Length and streams the body instead of buffering it.
        conn.setFixedLengthStreamingMode(UPLOAD_BYTES);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(new byte[UPLOAD_BYTES]);
        }
        // Reading the status waits for the server's reply, so uploadMs includes the response time.
        int code = conn.getResponseCode();
        conn.disconnect();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("upload answered " + code);
        }
    }
}
