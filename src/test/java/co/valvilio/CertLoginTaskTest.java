package co.valvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;

import com.selnofen.core.network.RequestManager;
import com.selnofen.core.network.RequestManagerTest;
import com.selnofen.core.network.RequestQueueManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CertLoginTaskTest {

    /** Kept, with its level off, so that mockwebserver logs no request line. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    private SSLContext jvmTls;

    @Before
    public void setUp() throws Exception {
        SERVER_LOG.setLevel(Level.OFF);
        jvmTls = SSLContext.getDefault();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        RequestQueueManager manager = RequestManager.removeInstance(Config.QUEUE_ID);
        if (manager != null) {
            manager.stop();
        }
        server.shutdown();
        System.clearProperty(RequestManager.LOCAL_URL_PROPERTY);
        SSLContext.setDefault(jvmTls);
    }

    private static String cert(KeyStore keyStore) throws Exception {
        return Base64.encodeToString(keyStore.getCertificate("server").getEncoded(), Base64.NO_WRAP);
    }

    /** Writes the SDK's key store with the given certificates as signers. */
    private void trust(KeyStore... signers) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        for (int i = 0; i < signers.length; i++) {
            Certificate signer = signers[i].getCertificate("server");
            keyStore.setCertificateEntry("signer" + i, signer);
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), JobScheduler.KEY_STORE_FILE))) {
            keyStore.store(out, new char[0]);
        }
    }

    /**
     * The server presents keyStore's certificate over https, the one the JVM's default TLS context
     * trusts, and every request goes to it.
     */
    private void serveHttpsTrustedByDefault(KeyStore keyStore) throws Exception {
        RequestManagerTest.serveHttps(server, keyStore);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        SSLContext.setDefault(tls);
        System.setProperty(RequestManager.LOCAL_URL_PROPERTY, "https://127.0.0.1:" + server.getPort());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The key under which the request carries the tail of cert. */
    private static String tailKey(JSONObject body, String cert) throws Exception {
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (cert.substring(cert.length() - 5).equals(body.get(key))) {
                return key;
            }
        }
        throw new AssertionError("no certificate tail in the request");
    }

    /** Answers newCert under the key that carries oldCert's tail in the request, or 400. */
    private static MockResponse newCertificateReply(RecordedRequest request, String oldCert, String newCert) {
        try {
            return json(new JSONObject().put(tailKey(new JSONObject(request.getBody().readUtf8()), oldCert), newCert)
                    .toString());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400);
        }
    }

    private int runOnline() {
        return new CertLoginTask(false).run(app);
    }

    @Test
    public void onlineCheckInPostsSettingsAndCertificateTailAndUpdatesOnlyOnChangedParams() throws Exception {
        KeyStore serverKeys = RequestManagerTest.generateServerKeyStore();
        RequestManagerTest.serveHttps(server, serverKeys);
        trust(serverKeys);
        String cert = cert(serverKeys);
        JobScheduler.createCertificateStore(app).onUpdate(cert);
        System.setProperty(RequestManager.LOCAL_URL_PROPERTY, "https://127.0.0.1:" + server.getPort());

        server.enqueue(json("{\"interval\":60}"));
        assertEquals(JsonConvertibleSupport.Status.SUCCESS, runOnline());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        for (String key : Settings.getInstance().getParameters().keySet()) {
            assertTrue(key, body.has(key));
        }
        tailKey(body, cert);
        assertEquals(new JsonParams("{\"interval\":60}"), JobScheduler.createConfig(app).currentParams);
        ShadowAlarmManager.ScheduledAlarm backoff = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(backoff.getTriggerAtMs() >= SystemClock.elapsedRealtime() + JobScheduler.BACKOFF_MILLIS - 1000);
        alarms.cancel(backoff.operation);

        // The same params again, and a 304: success with no backoff; a 500 fails.
        server.enqueue(json("{\"interval\":60}"));
        assertEquals(JsonConvertibleSupport.Status.SUCCESS, runOnline());
        server.enqueue(new MockResponse().setResponseCode(304));
        assertEquals(JsonConvertibleSupport.Status.SUCCESS, runOnline());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(JsonConvertibleSupport.Status.FAILURE, runOnline());
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void offlineRunOverHttpsStoresANewCertificateOnlyWhenTheKeyStoreVouchesForIt() throws Exception {
        KeyStore old = RequestManagerTest.generateServerKeyStore();
        KeyStore fresh = RequestManagerTest.generateServerKeyStore();
        final String oldCert = cert(old);
        final String newCert = cert(fresh);
        JobScheduler.createCertificateStore(app).onUpdate(oldCert);
        trust(old);
        serveHttpsTrustedByDefault(fresh);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return newCertificateReply(request, oldCert, newCert);
            }
        });

        assertEquals(JsonConvertibleSupport.Status.FAILURE, new CertLoginTask(true).run(app));
        assertEquals(oldCert, JobScheduler.createCertificateStore(app).getCert());

        trust(old, fresh);
        assertEquals(JsonConvertibleSupport.Status.SUCCESS, new CertLoginTask(true).run(app));
        assertEquals(newCert, JobScheduler.createCertificateStore(app).getCert());
    }

    @Test
    public void serviceTypeBRefreshesTheCertificateTheServerNowPresentsAndTheNextCheckInPinsIt() throws Exception {
        KeyStore old = RequestManagerTest.generateServerKeyStore();
        KeyStore fresh = RequestManagerTest.generateServerKeyStore();
        final String oldCert = cert(old);
        final String newCert = cert(fresh);
        JobScheduler.createCertificateStore(app).onUpdate(oldCert);
        trust(old, fresh);
        serveHttpsTrustedByDefault(fresh);
        final AtomicInteger requests = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (requests.incrementAndGet() == 1) {
                    return newCertificateReply(request, oldCert, newCert);
                }
                return json("{\"interval\":60}");
            }
        });

        // The check-in pinned to the old certificate fails the handshake; the offline run gets the new one.
        Robolectric.setupService(ServiceTypeB.class).onHandleIntent(new Intent());
        assertEquals(1, requests.get());
        assertEquals(newCert, JobScheduler.createCertificateStore(app).getCert());

        assertEquals(JsonConvertibleSupport.Status.SUCCESS, runOnline());
        assertEquals(2, requests.get());
    }

    @Test
    public void anOfflineRunThatThrowsLetsTheNextRunSendItsRequest() throws Exception {
        // No certificate stored yet: the offline run fails before its request.
        assertEquals(JsonConvertibleSupport.Status.FAILURE, new CertLoginTask(true).run(app));

        JobScheduler.createCertificateStore(app).onUpdate("certificate");
        System.setProperty(RequestManager.LOCAL_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
        server.enqueue(new MockResponse().setResponseCode(304));
        assertEquals(JsonConvertibleSupport.Status.SUCCESS, new CertLoginTask(true).run(app));
        assertEquals(1, server.getRequestCount());
    }
}
