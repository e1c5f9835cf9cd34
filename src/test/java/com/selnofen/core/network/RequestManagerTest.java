package com.selnofen.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;

import com.selnofen.core.security.SecurityConfig;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private final MockWebServer server = new MockWebServer();
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private final ResponseListener<JSONObject> listener = new ResponseListener<JSONObject>() {
        @Override
        public void onFinished(JSONObject result) {
            results.add(result);
        }

        @Override
        public void onError(VolleyErrorHolder error) {
            results.add(error);
        }
    };
    private RequestQueueManager manager;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        if (manager != null) {
            manager.stop();
        }
        server.shutdown();
        System.clearProperty(RequestManager.LOCAL_URL_PROPERTY);
    }

    private void start(String key, SecurityConfig config, String scheme) throws Exception {
        System.setProperty(RequestManager.LOCAL_URL_PROPERTY, scheme + "://127.0.0.1:" + server.getPort());
        manager = RequestManager.createInstance(key, config);
        BlockingQueue<Boolean> started = new LinkedBlockingQueue<>();
        manager.start(RuntimeEnvironment.getApplication(), started::add);
        assertEquals(Boolean.TRUE, started.poll(10, TimeUnit.SECONDS));
        assertTrue(manager.isStarted());
    }

    private Object post(String body) throws InterruptedException {
        manager.addToRequestQueue(new JsonObjectRequest("http://example.invalid/v1/check?id=7", body, listener, false));
        return results.poll(10, TimeUnit.SECONDS);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void plainPathPostsBodyAndDeliversJsonReply() throws Exception {
        start("plain", null, "http");
        server.enqueue(json("{\"b\":\"caf\u00e9\"}"));

        assertEquals("caf\u00e9", ((JSONObject) post("{\"a\":1}")).getString("b"));
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/check?id=7", request.getPath());
        assertEquals("{\"a\":1}", request.getBody().readUtf8());
    }

    @Test
    public void serverErrorAndNotModifiedReachOnErrorWithTheirStatus() throws Exception {
        start("status", null, "http");
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(304));

        assertEquals(500, ((VolleyErrorHolder) post("{}")).getStatusCode());
        assertEquals(304, ((VolleyErrorHolder) post("{}")).getStatusCode());
    }

    @Test
    public void failedStartReportsFalseAndCanBeStartedAgain() throws Exception {
        Context failingOnce = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            private boolean failed;

            @Override
            public File getCacheDir() {
                if (!failed) {
                    failed = true;
                    throw new IllegalStateException("no cache dir yet");
                }
                return super.getCacheDir();
            }
        };
        manager = RequestManager.createInstance("retry", null);
        BlockingQueue<Boolean> started = new LinkedBlockingQueue<>();
        manager.start(failingOnce, started::add);
        assertFalse(manager.isStarted());
        assertEquals(Boolean.FALSE, started.poll());
        manager.start(failingOnce, started::add);
        assertEquals(Boolean.TRUE, started.poll(10, TimeUnit.SECONDS));
    }

    /** A new self-signed EC certificate for 127.0.0.1 with its key, as "server" (password "password"). */
    public static KeyStore generateServerKeyStore() throws Exception {
        File file = new File(Files.createTempDirectory("pin").toFile(), "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", "password", "-alias", "server",
                "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2")
                .redirectErrorStream(true).start();
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(file)) {
            keyStore.load(in, "password".toCharArray());
        }
        return keyStore;
    }

    /** Makes server answer over TLS with the key and certificate of keyStore. */
    public static void serveHttps(MockWebServer server, KeyStore keyStore) throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "password".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server.useHttps(tls.getSocketFactory(), false);
    }

    @Test
    public void pinnedPathTrustsTheTestCertificate() throws Exception {
        KeyStore keyStore = generateServerKeyStore();
        serveHttps(server, keyStore);
        final String cert = Base64.encodeToString(keyStore.getCertificate("server").getEncoded(), Base64.NO_WRAP);
        start("pinned", new SecurityConfig() {
            @Override
            public String getCert() {
                return cert;
            }

            @Override
            public KeyStore getKeyStore() {
                return keyStore;
            }
        }, "https");
        server.enqueue(json("{\"ok\":1}"));

        assertEquals(1, ((JSONObject) post("{}")).getInt("ok"));
        assertNotNull(server.takeRequest(1, TimeUnit.SECONDS).getTlsVersion());
    }
}
