package internet.speedlite.speedmeter2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import internet.speedlite.speedmeter2018.stub.LocalSpeedTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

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
                ServerEntry up = new ServerEntry(url, server.getPort(), ServerEntry.STATUS_IDLE);
                new ServerTestTask(socket, up, RuntimeEnvironment.getApplication()).run();
                assertTrue(socket ? up.isSocketOk() : up.isHttpOk());
                assertTrue(up.getLatency() >= 0);

                // The socket probe goes to the entry's port, the HTTP probe to the URL's port.
                ServerEntry down = new ServerEntry(socket ? url : "http://127.0.0.1:" + closedPort + "/x",
                        closedPort, ServerEntry.STATUS_IDLE);
                new ServerTestTask(socket, down, RuntimeEnvironment.getApplication()).run();
                assertFalse(down.isSocketOk() || down.isHttpOk());
                assertEquals(-2, down.getLatency());
            }
        }
    }
}
