/*
 * Stand-in for the speed-test servers of the app's server list (user_servers_data), which can't be
 * had. One port on 127.0.0.1 answers all four exchanges: the socket probe "Z\n" with "A<ms this
 * reply took to handle>", an HTTP GET of a script (the probe of ServerEntry's testUrl) with a status
 * line and its own "PORT: n", any other GET with DOWNLOAD_BYTES bytes, and a POST (the upload) by
 * reading its body and answering 200.
 */
package internet.speedlite.speedmeter2018.stub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class LocalSpeedTestServer implements Closeable {

    public static final int DOWNLOAD_BYTES = 1024 * 1024;

    private final ServerSocket serverSocket;

    public LocalSpeedTestServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::accept, "speed-test stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * A user_servers_data entry for this server: its download file, which ServerEntry maps to the
     * upload.php script.
     */
    public String serverJson() {
        return "{\"url\":\"http://127.0.0.1:" + getPort() + "/random4000x4000.jpg\",\"port\":" + getPort() + "}";
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                new Thread(() -> handle(socket)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            long start = System.nanoTime();
            String first = readLine(in);
            if (first == null) {
                return;
            }
            if (first.equals("Z")) {
                out.write(("A" + (System.nanoTime() - start) / 1000000 + "\n").getBytes("UTF-8"));
                out.flush();
                return;
            }
            String[] request = first.split(" ");
            int length = 0;
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            // The upload body is read in full before the answer.
            for (int n = 0; n < length && in.read() != -1; n++) {
            }
            boolean download = request[0].equals("GET") && !request[1].endsWith(".php");
            int bodyLength = download ? DOWNLOAD_BYTES : 0;
            out.write(("HTTP/1.1 200 OK\r\nPORT: " + getPort() + "\r\nContent-Length: " + bodyLength
                    + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            byte[] chunk = new byte[8192];
            for (int sent = 0; sent < bodyLength; sent += chunk.length) {
                out.write(chunk, 0, Math.min(chunk.length, bodyLength - sent));
            }
            out.flush();
        } catch (IOException e) {
            // The client closed early, as the HTTP probe does once it has the PORT line.
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                return line.size() == 0 ? null : line.toString("UTF-8");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }
}
