/*
 * Keeps one network request manager per string key and runs HTTP requests through it.
 * createInstance registers a manager and getInstance looks it up. start then builds its HTTP
 * stack, disk cache and request queue and delivers responses on a dedicated handler thread.
 * addToRequestQueue tags each request, turns off caching and gives it a retry policy, but only
 * while the manager is started; stop tears everything down. The HTTP stack is a HurlStack with a
 * certificate-based socket factory when the security config yields one, and an AndroidHttpClient
 * stack otherwise. Both stacks pass every URL through the local-URL rewriter.
 */
package com.selnofen.core.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.selnofen.core.Exceptions;
import com.selnofen.core.async.FinishListener;
import com.selnofen.core.async.FinishCallback;
import com.selnofen.core.log.LogSink;
import com.selnofen.core.log.Logger;
import com.selnofen.core.security.SecurityCipher;
import com.selnofen.core.security.SecurityConfig;
import com.selnofen.core.volley.DefaultRetryPolicy;
import com.selnofen.core.volley.ExecutorDelivery;
import com.selnofen.core.volley.Request;
import com.selnofen.core.volley.toolbox.BasicNetwork;
import com.selnofen.core.volley.toolbox.DiskBasedCache;
import com.selnofen.core.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Static state (the registry, the table and two counters) is shared by all managers. The registry
 * is only used inside static synchronized methods, so those calls all lock on the class.
 * Per-manager setup and teardown lock on the instance in start and stop.
 */
public class RequestManager implements RequestQueueManager {
    protected static final String USER_AGENT = null;
    protected static final String defaultUniqueIdentifier = null;
    protected static final LogSink logger;
    private static byte[] encodedTable;
    private static int hashSeed;
    /**
     * Maps each key to the one manager created for it. It is guarded by the class lock, since
     * every method that reads or writes it is static synchronized.
     */
    private static final HashMap<String, RequestQueueManager> instances;
    private static int rotator;
    private static int counter;
    static{
        // The table is filled before anything else, because every decodeString call reads it.
        // Class initialization finishes before any static method runs.
        initTable();
        counter = 0;
        rotator = 1;
        logger = new Logger();
        instances = new HashMap<>();
    }

    /**
     * Run setting (a system property): a base URL on this machine, such as http://127.0.0.1:8080.
     * When it is set, requests go there instead of to their own scheme, host and port, keeping
     * their path and query, on the pinned and on the plain path alike. A URL with no scheme and
     * host is taken as relative to it.
     */
    public static final String LOCAL_URL_PROPERTY = "com.selnofen.core.localUrl";

    private static final Pattern SCHEME_AND_HOST = Pattern.compile("^[^:/?#]+://[^/?#]*");

    /**
     * The HurlStack gets this directly and the HttpClientStack applies it in onPrepareRequest. The
     * property is read on every call, so setting or clearing it affects the next request.
     */
    static final HurlStack.UrlRewriter LOCAL_URL_REWRITER = new HurlStack.UrlRewriter() {
        @Override
        public String rewriteUrl(String originalUrl) {
            String base = System.getProperty(LOCAL_URL_PROPERTY);
            if (base == null) {
                return originalUrl;
            }
            Matcher schemeAndHost = SCHEME_AND_HOST.matcher(originalUrl);
            return schemeAndHost.lookingAt() ? base + originalUrl.substring(schemeAndHost.end())
                    : base + (originalUrl.startsWith("/") ? "" : "/") + originalUrl;
        }
    };

    /**
     * Builds a string from running sums over the encoded table. Call sites that
     * ignore the result still advance the counters.
     */
	private static String decodeString(byte seed, short offset, int lastIndex) {
        byte[] table = encodedTable;
        // The output has lastIndex + 1 characters. The first is seed + 47, and each later one adds
        // the next table byte, starting at index offset + 4. For example, offset 303 with
        // lastIndex 22 reads table[307..328] and yields 23 characters.
        byte[] chars = new byte[lastIndex + 1];
        int value = seed + 47;
        int index = offset + 4;
        int position = 0;
        while (true) {
            // The (byte) cast keeps only the low 8 bits, so the running sum wraps modulo 256.
            chars[position] = (byte) value;
            if (position == lastIndex) {
                // String(byte[], int hibyte) turns each byte b into the char (b & 0xff). Interning
                // returns one shared instance for equal results.
                return new String(chars, 0).intern();
            }
            position++;
            byte delta = table[index];
            int rot = counter + 101;
            rotator = rot % 128;
            value += delta;
            index++;
        }
    }

    
	/**
	 * The registered manager for a key is returned, and one is created only on first use. A later
	 * call with the same key ignores its security argument. The class lock makes the check and the
	 * insert atomic, and getInstance re-enters that lock.
	 */
	public synchronized static RequestQueueManager createInstance(String key, final SecurityConfig security) {
        decodeString((byte) (encodedTable[11] - 1), (short) 303, (byte) encodedTable[59]);
        // a null key falls back to the default key
        if (key == null) {
            // This is the same key that getInstance and removeInstance substitute for null, so all
            // three reach the same entry.
            key = decodeString((byte) encodedTable[19], (short) 339, (byte) encodedTable[14]);
        }
        decodeString((byte) (encodedTable[11] - 1), (short) 471, 22);
        RequestQueueManager manager;
        if (!instances.containsKey(key)) {
            // The new manager is not started; requests are dropped until start succeeds.
            manager = new RequestManager(key, security);

            instances.put(key, manager);

        } else {
            manager = getInstance(key);
        }
        return manager;
    }



    /** The job scheduler of the SDK that uses the managers, handed in before its requests. */
    protected static volatile Object scheduler;

    /**
     * This is a plain volatile write, replaced on each call and seen by other threads without
     * locking.
     */
    public static void setScheduler(Object jobScheduler) {
        scheduler = jobScheduler;
    }

    private final String uniqueKey;
    /**
     * Read without a lock by addToRequestQueue, isRunning and isStarted. It becomes true only
     * after the queue has started, and stop clears it first.
     */
    private volatile boolean started = false;
    /**
     * Set only inside the synchronized start and cleared on both success and failure of the queue
     * build.
     */
    private volatile boolean starting = false;
    protected Context ctx;
    private HandlerThread handlerThread;
    /**
     * Null before start and after stop, which cancelPendingRequests checks for.
     */
    private com.selnofen.core.volley.RequestQueue queue;
    /**
     * Not replaced if the handler thread fails to start. When it is null, buildQueue delivers on
     * the main looper.
     */
    private Handler handler;
    /**
     * Set only on the fallback path of createHttpStack, and closed by stop.
     */
    private AndroidHttpClient httpClient;

    /**
     * May be null, in which case createHttpStack goes straight to the fallback stack.
     */
    private final com.selnofen.core.security.SecurityConfig securityConfig;

    protected RequestManager(String uniqueKey, final com.selnofen.core.security.SecurityConfig securityConfig) {
        this.uniqueKey = uniqueKey;
        this.securityConfig = securityConfig;
    }

    private static void initTable() {
        encodedTable = new byte[] {82, -115, 97, 5, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 21, 44, -1, 6, -15, 19, -4, 3, 0, -16, 27, -29, 19, 12, 4, -16, 14, 1, -35, 36, -16, 16, -16, -69, 13, -13, 78, 1, 5, -84, 83, 1, -19, 17, 2, -15, -1, -68, 89, -20, 15, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 66, -3, -63, 34, 17, 2, 8, -10, 6, -2, -24, 20, 13, -13, 6, -2, 13, 44, -1, 6, -15, 9, 6, -84, 67, -2, 13, -71, 77, -84, 66, 3, -69, 46, 7, -9, 0, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 66, -3, -63, 34, 17, 2, 8, -10, 6, -2, -28, 37, -8, 9, 1, -19, 17, 2, -84, 13, -13, 33, 43, 6, -13, -4, 3, 21, -89, 83, 1, -19, 17, 2, -15, -1, 3, 0, -16, 27, -29, 19, 12, 4, -16, 14, 1, -35, 36, -16, 16, -16, -61, 1, -9, 13, -13, 69, 13, 0, -3, 3, -68, 1, -19, 17, 2, -84, 13, -13, 33, 43, 6, -13, -4, 3, 21, -89, 83, 1, -19, 17, 2, -11, 5, -7, 3, 0, -16, 27, -29, 19, 12, 4, -16, 14, 1, -35, 36, -16, 16, -16, -61, 1, -9, 13, -13, 65, 3, 0, -68, 78, -9, 18, -87, 82, -13, 12, 4, -16, 14, 1, -84, 84, -5, -79, 81, 4, -16, 16, -16, -55, -14, 84, -19, 6, -45, 1, -19, 17, 2, -76, 1, -9, 13, -13, 83, 1, -19, 17, 2, -84, 46, 23, 15, 3, -8, 3, -7, -75, 77, -12, 13, -13, 6, -2, 13, -2, 15, -36, 17, 2, 8, -10, 6, -2, -28, 37, -8, 9, 15, -13, -4, 19, -15, -28, 37, 5, 1, -19, 13, -11, 2, -61, 1, 23, 15, -49, 30, 11, 0, -10, -1, 2, 8, -12, 1, 1, -5, 20, -9, 8, -21, 21, -19, 6, 33, 1, -5, 20, -9, 8, -17, 13, 1, -10, 6, -1, -43, 44, -11, 1, 44, 3, -13, -16, 31, -11, 3, 7, -68, 1, 23, 15, 3, -8, 3, -7, -30, 20, 13, -13, 6, -2, 13, -68, 69, 1, -19, 17, 2, -76, 1, -9, 13, -13, 69, 13, 0, -3, 3, -82, 87, -15, 1, 3, -7, -69, 84, -2, 7, -16, 5, -7, -71, 84, -5, -79, 83, 1, -19, 17, 2, -70, 0, -7, -25, 28, -12, 8, -6, 15, -46, 27, 2, 17, -5, 3, 7, -48, 37, 5, 1, -19, 13, -11, 2, -61, 1, -2, 15, -36, 17, 2, 8, -10, 6, -2, -24, 20, 13, -13, 6, -2, 13, -2, 15, -36, 17, 2, 8, -10, 6, -2, -23, 19, 12, -8, 15, -13, -4, 19, -15, -28, 37, 5, 1, -19, 13, -11, 2, -14, 18, 11, -12, -29, 26, 20, -81, 1, 44, 3, -13, -16, 31, -11, 3, 7};
        hashSeed = 159;

}

    /**
     * A null key means the default key. An unknown key yields null from HashMap.get.
     */
    public synchronized static RequestQueueManager getInstance(String key) {
        if (key == null) {
            int rot = rotator + 11;
            counter = rot % 128;
            key = decodeString((byte) encodedTable[19], (short) 339, (byte) encodedTable[14]);
            if (rot % 2 == 0) {
                rot = rotator + 85;
                counter = rot % 128;
            }
        }
        return instances.get(key);
    }

    /**
     * Only the registry entry is removed. The returned manager keeps running until its own stop is
     * called.
     */
    public synchronized static RequestQueueManager removeInstance(String key) {
        if (key == null) {
            int rot = rotator + 59;
            counter = rot % 128;
            key = decodeString((byte) encodedTable[19], (short) 339, (byte) encodedTable[14]);
        }
        return instances.remove(key);
    }

    /**
     * The class lock is held while each manager's synchronized start runs, so registry calls on
     * other threads wait. A manager that is already started just reports success to no one.
     */
    public synchronized static void startAll(Context context) {
        for (RequestQueueManager manager : instances.values()) {
            manager.start(context);
        }
    }

    /**
     * Managers stay registered, so startAll can start them again.
     */
    public synchronized static void stopAll() {
        for (RequestQueueManager manager : instances.values()) {
            manager.stop();
        }
    }

    private com.selnofen.core.volley.RequestQueue buildQueue(Context ctx) {
        File cacheDir = new File(ctx.getCacheDir(), decodeString((byte) encodedTable[86], (short) 493, (byte) encodedTable[81]));
        BasicNetwork network = new BasicNetwork(createHttpStack(ctx));
        // Four network dispatcher threads share the disk cache, and results are posted through the
        // handler.
        return new com.selnofen.core.volley.RequestQueue(new DiskBasedCache(cacheDir), network, 4,
                new ExecutorDelivery(handler != null ? handler : new Handler(Looper.getMainLooper())));
    }

    @Override
    public <T,P extends Request<T>> void addToRequestQueue(RequestBuilder<T,P> req) {
        // Uses the same default tag that the two-argument overload substitutes for a null or empty
        // tag.
        this.addToRequestQueue(req, decodeString((byte) encodedTable[11], (short) 329, (byte) -encodedTable[5]));
    }

    @Override
    public <T,P extends Request<T>> void addToRequestQueue(RequestBuilder<T,P> req, String tag) {
        // Before start or after stop, the request is dropped with no callback or error.
        if (started) {
            try {
                decodeString((byte) 50, (short) 209, 51);
                if (TextUtils.isEmpty(tag)) {
                    int rot = counter + 27;
                    rotator = rot % 128;
                    tag = decodeString((byte) encodedTable[11], (short) 329, (byte) -encodedTable[5]);
                }
                req.setTag(tag);
                req.setShouldCache(false);
                // The initial timeout is 30000 ms with one retry. A backoff multiplier of 1.0
                // keeps the retry at 30000 ms too.
                req.setRetryPolicyProvider(new RetryPolicyHolder<>(new DefaultRetryPolicy(30000, 1, 1.0F)));
                // This is null unless a subclass overrides getNetworkErrorCallback.
                req.setErrorListener(getNetworkErrorCallback());
                queue.add(req.build());
            } catch (Exception e) {
                // Failures from the builder or from queue.add are logged here and not passed to
                // the caller.
                Exceptions.instance.log(e);
                decodeString((byte) 50, (short) hashSeed, (byte) encodedTable[29]);
            }
        } else {
            int rot = counter + 81;
            rotator = rot % 128;
            decodeString((byte) 50, (short) (hashSeed & 0x76), (byte) encodedTable[78]);
        }
    }

    /**
     * Cancels every queued request carrying this tag. It does nothing before start or after stop,
     * when queue is null.
     */
    public void cancelPendingRequests(String tag) {
        if (queue != null) {
            queue.cancelAll(tag);
        }
    }

    /**
     * The pinned HurlStack is tried first. If there is no security config, or no socket factory
     * could be built, an AndroidHttpClient stack with a user agent assembled by reflection is used
     * instead.
     */
    protected com.selnofen.core.volley.toolbox.HttpStack createHttpStack(final Context context) {
        int rot;
        com.selnofen.core.volley.toolbox.HttpStack hStack = null;
        if (null != securityConfig) {
            javax.net.ssl.SSLSocketFactory socketFactory = sslSocketFactoryInstance();
            // A null factory means sslSocketFactoryInstance swallowed a failure.
            if (null != socketFactory) {
                rot = counter + 27;
                rotator = rot % 128;
                hStack = createHurlStack(socketFactory);
                if (rot % 2 != 0) {
                    rot = rotator + 101;
                    counter = rot % 128;
                }
            }
        }

        if (hStack != null) {
            return hStack;
        }
        // This value stays the user agent when the lookup below throws NameNotFoundException.
        String userAgent = decodeString((byte) encodedTable[86], (short) 355, (byte) -encodedTable[5]);
        try {
            short nameSeed = (short) encodedTable[27];
            String agentName;
            Object lookupResult;
            try {
                // Method.invoke wraps whatever the called method throws in an
                // InvocationTargetException. The inner catch unwraps it, so a
                // NameNotFoundException from the lookup reaches the catch that keeps the default.
                agentName = (String) Class.forName(decodeString((byte) 50, nameSeed, (byte) (nameSeed | 0x16)))
                        .getMethod(decodeString((byte) 56, (short) 458, (byte) encodedTable[4])).invoke(context);
                Object source = Class.forName(decodeString((byte) 50, nameSeed, (byte) (nameSeed | 0x16)))
                        .getMethod(decodeString((byte) 56, (short) 442, (byte) encodedTable[40])).invoke(context);
                rot = rotator + 71;
                counter = rot % 128;
                lookupResult = Class.forName(decodeString((byte) 50, (short) 56, 32))
                        .getMethod(decodeString((byte) 56, (short) 290, (byte) encodedTable[4]), String.class, int.class)
                        .invoke(source, agentName, 0);
            } catch (Throwable t) {
                // rethrow what the reflected call itself threw, or the lookup's own failure
                throw t.getCause() != null ? t.getCause() : t;
            }
            byte separatorSeed = (byte) encodedTable[27];
            // The user agent is the first reflected string, then a separator, then an int field
            // read from the lookup result.
            userAgent = agentName + decodeString(separatorSeed, (short) (separatorSeed | 0x163), (byte) encodedTable[27])
                    + Class.forName(decodeString((byte) 50, (short) 108, (byte) -encodedTable[30]))
                    .getField(decodeString((byte) -encodedTable[102], (short) 345, (byte) -encodedTable[5])).getInt(lookupResult);
        } catch (PackageManager.NameNotFoundException e) {
            // the default user agent is kept
        } catch (Throwable t) {
            // Any other failure, checked or not, leaves unchanged through sneakyThrow, so start
            // reports it as a failed start.
            throw sneakyThrow(t);
        }

        // The client is kept in a field so that stop can close it.
        httpClient = AndroidHttpClient.newInstance(userAgent);
        hStack = new com.selnofen.core.volley.toolbox.HttpClientStack(httpClient) {
            @Override
            protected void onPrepareRequest(HttpUriRequest request) {
                ((HttpRequestBase) request).setURI(URI.create(LOCAL_URL_REWRITER.rewriteUrl(request.getURI().toString())));
            }
        };
        rot = counter + 67;
        rotator = rot % 128;
        return hStack;
    }

    protected com.selnofen.core.volley.toolbox.HttpStack createHurlStack(final javax.net.ssl.SSLSocketFactory socketFactory) {
        return new HurlStack(LOCAL_URL_REWRITER, socketFactory) {

            @Override
            protected final HttpURLConnection createConnection(URL url) throws IOException {
                HttpURLConnection conn = super.createConnection(url);
                if (conn instanceof HttpsURLConnection) {
                    HttpsURLConnection sslConn = (HttpsURLConnection) conn;
                    HostnameVerifier hostnameVerifier = sslConn.getHostnameVerifier();
                    // The connection's existing verifier is wrapped, so a host passes only if that
                    // check and the peer-host check both succeed.
                    sslConn.setHostnameVerifier(new PeerHostVerifier(hostnameVerifier));
                }
                return conn;
            }
        };
    }

    /**
     * Returning null leaves requests without an error listener, and subclasses override this to
     * receive errors.
     */
    protected FinishListener<Exception> getNetworkErrorCallback() {
        return null;
    }	

    public String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * Returns the same value as isStarted. The volatile read sees a concurrent start or stop
     * without taking the lock.
     */
    public boolean isRunning() {
        return started;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    /**
     * securityConfig must be non-null, which createHttpStack checks first. Any Throwable, Errors
     * included, becomes null and sends createHttpStack to the fallback.
     */
    protected javax.net.ssl.SSLSocketFactory sslSocketFactoryInstance() {
        javax.net.ssl.SSLSocketFactory socketFactory = null;
        try {
            socketFactory = SecurityCipher.createSocketFactory(
                    securityConfig.getCert(),
                    securityConfig.getKeyStore());
        } catch (Throwable e) {
            decodeString((byte) -encodedTable[56], (short) 417, (byte) -encodedTable[423]);
        }
        return socketFactory;
    }


    @Override
    public synchronized void start(Context ctx) throws NullPointerException {
        // The instance lock is re-entered by the two-argument overload.
        start(ctx, null);
    }

    @Override
    public synchronized void start(Context ctx, FinishCallback<Boolean> callback) throws NullPointerException {
        decodeString((byte) -encodedTable[56], (short) 260, (byte) encodedTable[325]);
		
		
        // Thrown before any state changes, so starting stays false.
        if (ctx == null) {
            int rot = rotator + 119;
            counter = rot % 128;
            throw new NullPointerException(decodeString((byte) encodedTable[86], (short) (encodedTable[57] - 1), (byte) encodedTable[86]));
        }
        // Calls are synchronized, so a second call waits for an in-progress start to end and then
        // finds the manager started, or free to try again after a failure.
        if (!started) {
            if (!starting) {
                starting = true;
                this.ctx = ctx;
                try {
                    // The thread name is a fixed prefix plus uniqueKey, which tells each manager's
                    // thread apart.
                    handlerThread = new HandlerThread(decodeString((byte) encodedTable[363], (short) (hashSeed << 1), (byte) encodedTable[326]) + uniqueKey);
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                    int rot = rotator + 93;
                    counter = rot % 128;
                } catch (Throwable e) {
                    // Setup continues after this failure, and buildQueue then relies on whatever
                    // handler is set.
                    Exceptions.instance.log(e);
                    decodeString((byte) encodedTable[363], (short) 365, (byte) (encodedTable[11] - 1));
                }

                try {
                    queue = buildQueue(ctx);

                    queue.start();
                    // started is set before the callback runs, so a callback that throws leaves
                    // the manager started.
                    started = true;

                    starting = false;
                    if (callback != null) {
                        int rot = counter + 117;
                        rotator = rot % 128;
                        callback.onFinished(true);
                    }
                } catch (Throwable e) {
                    // A failed start may be tried again; the callback learns of the failure.
                    starting = false;
                    Exceptions.instance.log(e);
                    decodeString((byte) encodedTable[363], (short) 365, (byte) (encodedTable[11] - 1));
                    // If the success callback itself threw, started is already true, so no false
                    // result is reported after the true one.
                    if (callback != null && !started) {
                        callback.onFinished(false);
                    }
                }
            } else {
                // While starting is still set, the call returns without starting anything or
                // calling back.
                decodeString((byte) -encodedTable[56], (short) 186, (byte) encodedTable[280]);
            }
        } else {
            int rot = rotator + 69;
            counter = rot % 128;
            decodeString((byte) -encodedTable[56], (short) (hashSeed & 0x3e9), (byte) (hashSeed & 0x76));
            // A manager that is already running reports success at once.
            if (callback != null) {
                rot = counter + 69;
                rotator = rot % 128;
                callback.onFinished(true);
            }
        }
    }

    @Override
    public synchronized void stop() {
        // Cleared first so that addToRequestQueue stops adding requests while teardown runs.
        started = false;

        if (httpClient != null) {
            // Only non-null on the fallback path.
            httpClient.close();
        }
        if (queue != null) {
            queue.stop();
            // Nulled so that cancelPendingRequests does nothing and the next start builds a fresh
            // queue.
            queue = null;
        }
        if (handlerThread != null) {
            // Quitting ends the looper, and messages still waiting in it are discarded. The
            // manager stays registered.
            handlerThread.quit();
        }
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type variable is unchecked and erased, so the object keeps its real type
        // at runtime. At the call site T becomes RuntimeException, so no throws clause is needed,
        // and "throw sneakyThrow(t)" marks the branch as ending.
        throw (T) thrown;
    }


    /**
     * Hostname check that accepts a connection only when the wrapped verifier accepts it and the
     * requested host string equals the session's peer host.
     */
    static final class PeerHostVerifier implements HostnameVerifier {
        private final HostnameVerifier delegate;

        private PeerHostVerifier(HostnameVerifier delegate) {
            this.delegate = delegate;
        }

        @Override
        public final boolean verify(final String host, final SSLSession sess) {

            // The delegate runs first and short-circuits. String.equals is exact and
            // case-sensitive, and a null peer host fails.
            return delegate.verify(host, sess)
                    && host.equals(sess.getPeerHost());
        }
    }

}
