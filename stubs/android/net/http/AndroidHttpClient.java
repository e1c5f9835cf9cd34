/*
 * Stand-in for Android's android.net.http.AndroidHttpClient, which Android 15's android-all jar
 * no longer has. An Apache HttpClient (httpclient from Maven Central) that sends the given user
 * agent; close() shuts its connections down. https goes over the JVM's default TLS context (its
 * trust store) with the host name checked, since android-all's older
 * org.apache.http.conn.ssl.SSLSocketFactory can't serve httpclient's https scheme.
 */
package android.net.http;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeLayeredSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

@SuppressWarnings("deprecation")
public final class AndroidHttpClient extends DefaultHttpClient {

    private AndroidHttpClient() {
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        AndroidHttpClient client = new AndroidHttpClient();
        HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
        client.getConnectionManager().getSchemeRegistry().register(new Scheme("https", 443, new SchemeLayeredSocketFactory() {
            @Override
            public Socket createSocket(HttpParams params) {
                return new Socket();
            }

            @Override
            public Socket connectSocket(Socket socket, InetSocketAddress remote, InetSocketAddress local,
                    HttpParams params) throws IOException {
                return createLayeredSocket(PlainSocketFactory.getSocketFactory().connectSocket(socket, remote, local,
                        params), remote.getHostString(), remote.getPort(), params);
            }

            @Override
            public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams params)
                    throws IOException {
                SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
                        .createSocket(socket, host, port, true);
                SSLParameters checks = tls.getSSLParameters();
                checks.setEndpointIdentificationAlgorithm("HTTPS");
                tls.setSSLParameters(checks);
                return tls;
            }

            @Override
            public boolean isSecure(Socket socket) {
                return true;
            }
        }));
        return client;
    }
}
