/*
 * Runs ServerTestTask against a LocalSpeedTestServer, against a just-closed port and against a
 * local socket that accepts connections but never finishes the exchange. The boolean passed first
 * picks the socket probe or the HTTP probe. Results land on the ServerEntry passed in, as
 * isSocketOk or isHttpOk and getLatency, where -2 is what these tests expect after a failed probe.
 * The second test scales the timeout down through BackgroundTestSettings and runs the task on its
 * own thread, so a hang shows up as a join that times out instead of stalling the suite.
 */
package internet.speedlite.speedmeter2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import internet.speedlite.speedmeter2018.stub.LocalSpeedTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerTestTaskTest {

    @Test
    public void socketAndHttpProbesAnswerAndAClosedPortFails() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        try (LocalSpeedTestServer server = new LocalSpeedTestServer()) {
            String url = "http://127.0.0.1:" + server.getPort() + "/random4000x4000.jpg";
            for (boolean socket : new boolean[] {true, false}) {
                // A fresh entry for each probe kind, so a flag set by one probe cannot make the
                // other pass.
                ServerEntry up = new ServerEntry(url, server.getPort(), ServerEntry.STATUS_IDLE);
                new ServerTestTask(socket, up, RuntimeEnvironment.getApplication()).run();
                assertTrue(socket ? up.isSocketOk() : up.isHttpOk());
                assertTrue(up.getLatency() >= 0);

                // The socket probe goes to the entry's port, the HTTP probe to the URL's port.
                ServerEntry down = new ServerEntry(socket ? url : "http://127.0.0.1:" + closedPort + "/x",
                        closedPort, ServerEntry.STATUS_IDLE);
                new ServerTestTask(socket, down, RuntimeEnvironment.getApplication()).run();
                assertFalse(down.isSocketOk() || down.isHttpOk());
                // Both probe kinds are expected to leave a latency of -2 when the connection
                // fails.
                assertEquals(-2, down.getLatency());
            }
        }
    }

    @Test
    public void aServerThatKeepsTheConnectionSilentEndsTheProbeAtTheTimeout() throws Exception {
        // 0.1 scales the 3000 ms base timeout to 300 ms.
        BackgroundTestSettings.setSocketTimeout(RuntimeEnvironment.getApplication(), 0.1f);
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            List<Socket> held = new ArrayList<>();
            Thread acceptor = new Thread(() -> {
                try {
                    while (true) {
                        Socket c = silent.accept();
                        // Accepted sockets stay referenced in held and are never closed, so the
                        // client sees a live connection that just stays quiet.
                        held.add(c);
                        // An HTTP GET gets a status line and no PORT line, the socket probe nothing.
                        if (new BufferedReader(new InputStreamReader(c.getInputStream())).readLine().startsWith("GET")) {
                            c.getOutputStream().write("HTTP/1.1 200 OK\r\n".getBytes("UTF-8"));
                        }
                    }
                } catch (IOException e) {
                }
            });
            // Daemon, so an accept that is still blocked cannot keep the JVM alive once the tests
            // end.
            acceptor.setDaemon(true);
            acceptor.start();
            for (boolean socket : new boolean[] {true, false}) {
                ServerEntry entry = new ServerEntry("http://127.0.0.1:" + silent.getLocalPort() + "/upload.php",
                        silent.getLocalPort(), ServerEntry.STATUS_IDLE);
                ServerTestTask task = new ServerTestTask(socket, entry, RuntimeEnvironment.getApplication());
                Thread probe = new Thread(task);
                probe.setDaemon(true);
                probe.start();
                // Waits up to 5 s, far above the scaled 300 ms timeout; a task still running after
                // that fails the check below.
                probe.join(5000);
                assertFalse(task.running);
                // The socket probe must fail with -2, while the HTTP probe counts as OK from the
                // status line alone, even though no PORT line follows.
                assertTrue(socket ? entry.getLatency() == -2 && !entry.isSocketOk() : entry.isHttpOk());
            }
        }
    }
}
