/*
 * Probes one ServerEntry either over a raw socket or with an HTTP GET and writes the outcome back
 * into that entry. In socket mode it sends "Z" to the entry's port and expects a line containing
 * "A"; in HTTP mode it requests the test URL and accepts any first response line. In both modes
 * the time from sending to that first line becomes the entry's latency and the matching flag is
 * set, while an IOException or a bad reply stores -2 and clears the flag. A number the server
 * reports back is folded into the static minPing and maxPing, which all tasks share and each new
 * task resets to 0.
 */
package internet.speedlite.speedmeter2018;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;

public class ServerTestTask implements Runnable {

    ServerEntry server;
    Context context;
    /**
     * Set true on entry to run and false once either probe branch has finished.
     */
    boolean running;
    /**
     * Chooses the probe: true for the socket exchange, false for the HTTP request.
     */
    boolean socket;

    /**
     * Shared by all tasks; 0 means no value yet, so the first reported number replaces it whatever
     * its size.
     */
    static int minPing;
    static int maxPing;

    public ServerTestTask(boolean socket, ServerEntry server, Context context) {
        this.socket = socket;
        this.server = server;
        this.context = context;
        this.running = true;

        // Resets the shared range, so creating a task clears figures gathered by earlier tasks.
        minPing = 0;
        maxPing = 0;
    }

    @Override
    public void run() {
        running = true;

        // Scales the 3000 ms base connect and read timeout, e.g. factor 1.5 gives 4500 ms.
        float socketTimeout = BackgroundTestSettings.getSocketTimeout(NetTestApp.getInstance());

        if (NetTestApp.DEBUG) {
            Log.e("server test" + (socket ? " SOCKET" : " HTTP"), "server test: " + server);
        }

        if (socket) {
            // SOCKET
            Socket sock = null;
            try {
                // A malformed test URL throws MalformedURLException, an IOException, so it ends in
                // the failure branch below.
                URL url = new URL(server.getTestUrl());

                sock = new Socket();

                if (NetTestApp.DEBUG) {
                    Log.e("server test SOCKET", "server test connecting to host: " + server);
                }

                // Connects to the URL's host but the entry's own port, not any port written in the
                // URL.
                sock.connect(new InetSocketAddress(url.getHost(), server.getPort()), (int) (3000 * socketTimeout));
                // Reads wait no longer than the connect, so a server that accepts but never
                // replies fails the probe instead of blocking it.
                sock.setSoTimeout((int) (3000 * socketTimeout));
                if (sock.isConnected()) {
                    if (NetTestApp.DEBUG) {
                        Log.e("server test SOCKET", "server test connected to host: " + server);
                    }

                    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(sock.getOutputStream(), "UTF-8"));
                    BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream(), "UTF-8"));

                    // Timing starts before the write, so latency covers sending, the server's
                    // reply and reading the first line.
                    long startTime = System.currentTimeMillis();

                    out.write("Z\n");
                    out.flush();

                    String line;

                    // The loop reads at most one line; line is null only when the server closed
                    // the stream without sending one.
                    while ((line = in.readLine()) != null) {
                        break;
                    }

                    // Only a reply containing "A" counts; an empty line or other text is a failed
                    // probe.
                    if ((line != null) && (line.indexOf("A") != -1)) {
                        long latency = (System.currentTimeMillis() - startTime);

                        if (NetTestApp.DEBUG) {
                            Log.e("server test SOCKET", "server test latency: " + latency + " [ms] host: " + server);
                        }

                        server.setLatency(latency);
                        server.setSocketOk(true);

                        int latencyReceived = 0;

                        // Whatever remains after removing every "A" is the server's number: a
                        // reply "A42" gives echo "42" and latencyReceived 42, while a bare "A"
                        // leaves 0.
                        String echo = line.replace("A", "");

                        if (!TextUtils.isEmpty(echo) && SpeedApi.isNumeric(echo)) {
                            latencyReceived = Integer.valueOf(echo);
                        }

                        // Traced from the reset: replies 42 then 30 leave maxPing 42 and minPing
                        // 30.
                        if (latencyReceived > maxPing || maxPing == 0) maxPing = latencyReceived;
                        if (latencyReceived < minPing || minPing == 0) minPing = latencyReceived;
                    } else {
                        if (NetTestApp.DEBUG) {
                            Log.e("server test SOCKET", "server test ERROR host: " + server);
                        }

                        // -2 marks a probe that ran and failed, as distinct from -1 for an entry
                        // never tested.
                        server.setLatency(-2);
                        server.setSocketOk(false);
                    }

                    // Streams are closed here on the normal path; the finally below closes the
                    // socket when an exception skips this.
                    out.close();
                    in.close();

                    if (sock != null && sock.isConnected()) {
                        sock.close();
                    }
                } else {
                    if (NetTestApp.DEBUG) {
                        Log.e("server test SOCKET", "server test ERROR host: " + server);
                    }

                    server.setLatency(-2);
                    server.setSocketOk(false);
                }
            } catch (IOException e) {
                if (NetTestApp.DEBUG) {
                    Log.e("server test SOCKET", "server test ERROR host: " + server);
                }

                server.setLatency(-2);
                server.setSocketOk(false);
            } finally {
                if (sock != null) {
                    try {
                        // Runs after the explicit close on the normal path too; closing an already
                        // closed socket has no effect.
                        sock.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            // HTTP
            Socket sock = null;
            try {
                URL url = new URL(server.getTestUrl());

                String get1 = "GET " + (url.getPath().isEmpty() ? "/" : url.getPath())
                        + (url.getQuery() == null ? "" : "?" + url.getQuery()) + " HTTP/1.1\r\n";
                String get2 = "Host: " + url.getHost() + "\r\n";
                String get3 = "User-Agent: Mozilla/5.0 (Windows NT 6.1; WOW64; rv:45.0) Gecko/20100101 Firefox/45.0\r\n";
                String get4 = "Accept: text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8\r\n";
                String get5 = "Accept-Language: en-us,en;q=0.5\r\n";
                String get6 = "Accept-Encoding: gzip,deflate\r\n";
                String get7 = "Accept-Charset: ISO-8859-1,utf-8;q=0.7,*;q=0.7\r\n";
                String get8 = "Keep-Alive: 300\r\n";
                String get9 = "Connection: keep-alive\r\n";
                String get10 = "Pragma: no-cache\r\n";
                String get11 = "Cache-Control: no-cache\r\n";
                String get12 = "\r\n";

                // The closing blank line ends the header block, so the server can answer without
                // waiting for more input.
                String get = get1 + get2 + get3 + get4 + get5 + get6 + get7 + get8 + get9 + get10 + get11 + get12;

                sock = new Socket();

                if (NetTestApp.DEBUG) {
                    Log.e("server test HTTP", "server test connecting to host: " + server);
                }

                // The HTTP probe uses the test URL's port, or 80 when the URL names none.
                sock.connect(new InetSocketAddress(url.getHost(), url.getPort() == -1 ? 80 : url.getPort()), (int) (3000 * socketTimeout));
                sock.setSoTimeout((int) (3000 * socketTimeout));
                if (sock.isConnected()) {
                    if (NetTestApp.DEBUG) {
                        Log.e("server test HTTP", "server test connected to host: " + server);
                    }

                    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(sock.getOutputStream(), "UTF-8"));
                    BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream(), "UTF-8"));

                    long startTime = System.currentTimeMillis();

                    out.write(get);
                    out.flush();

                    String line;

                    while ((line = in.readLine()) != null) {
                        break;
                    }

                    // Any first line, whatever its status code, marks the server as reachable over
                    // HTTP.
                    if (line != null) {
                        long latency = (System.currentTimeMillis() - startTime);

                        if (NetTestApp.DEBUG) {
                            Log.e("server test HTTP", "server test latency: " + latency + " [ms] host: " + server);
                        }

                        server.setLatency(latency);
                        server.setHttpOk(true);

                        int latencyReceived = 0;

                        // Scans the rest of the response for a "PORT: " line and parses its
                        // number; a server that keeps the connection open without one ends the
                        // scan at the read timeout and still counts as working.
                        try {
                            while ((line = in.readLine()) != null) {
                                if (line.contains("PORT: ")) {
                                    String echo = line.replace("PORT: ", "");

                                    if (SpeedApi.isNumeric(echo)) {
                                        latencyReceived = Integer.valueOf(echo);
                                    }

                                    break;
                                }
                            }
                        } catch (SocketTimeoutException e) {
                        }

                        if (latencyReceived > maxPing || maxPing == 0) maxPing = latencyReceived;
                        if (latencyReceived < minPing || minPing == 0) minPing = latencyReceived;
                    } else {
                        if (NetTestApp.DEBUG) {
                            Log.e("server test HTTP", "server test ERROR host: " + server);
                        }

                        server.setLatency(-2);
                        server.setHttpOk(false);
                    }

                    out.close();
                    in.close();

                    if (sock != null && sock.isConnected()) {
                        sock.close();
                    }
                } else {
                    if (NetTestApp.DEBUG) {
                        Log.e("server test HTTP", "server test ERROR host: " + server);
                    }

                    server.setLatency(-2);
                    server.setHttpOk(false);
                }
            } catch (IOException e) {
                if (NetTestApp.DEBUG) {
                    Log.e("server test HTTP", "server test ERROR host: " + server);
                }

                server.setLatency(-2);
                server.setHttpOk(false);
            } finally {
                if (sock != null) {
                    try {
                        sock.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        // Reached after either branch and its IOException handling, since both catch the exception
        // instead of letting it leave run.
        running = false;
    }
}
