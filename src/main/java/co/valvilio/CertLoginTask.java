/*
 * Builds a JSON payload from the settings parameters plus device, consent and certificate fields,
 * posts it to a URL formatted from the device id, version code and consent state, and blocks until
 * the response arrives or a timeout passes. The response listener has three outcomes: success when
 * the parameters are unchanged (online only); a verified certificate update (offline); or an
 * update of the analytics context followed by scheduling a backoff. A static flag shared by all
 * instances marks a running offline session, and a task built while it is set returns FAILURE
 * without sending anything. Callback threads write the result into the status field, and runTask
 * reads it after the latch wait.
 */
package co.valvilio;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.selnofen.core.Exceptions.ExceptionLogger;
import com.selnofen.core.async.FinishCallback;
import com.selnofen.core.log.Logger;
import com.selnofen.core.network.ResponseListener;
import com.selnofen.core.network.JsonObjectRequest;
import com.selnofen.core.network.PlainRequestManager;
import com.selnofen.core.network.RequestManager;
import com.selnofen.core.network.RequestQueueManager;
import com.selnofen.core.network.VolleyErrorHolder;
import com.selnofen.core.security.CertificateStore;
import com.selnofen.core.security.SecurityCipher;
import com.selnofen.core.util.JsonUtils;

final class CertLoginTask extends JsonConvertibleSupport {

    /**
     * Filled by initStringTable, which the static block calls first, so every later decode call
     * reads a populated table.
     */
    private static byte[] stringTable = null;
    /**
     * Set to 211 in initStringTable and OR-ed with small constants to form decode offsets, e.g.
     * 211 | 8 = 219 and 211 | 0x24 = 247.
     */
    private static int baseIndex;
    private static int flowCounter;
    private static int flowSeed;
    private final static Logger logger;
    /**
     * Static, so one value covers every instance: set by offline constructors, cleared at the end
     * of an offline execute() or when execute() throws in an offline task.
     */
    private static boolean sessionStarted;

    /**
     * When true, runTask skips execute() entirely and returns FAILURE.
     */
    private boolean skipRequest = false;
    private boolean offlineMode = false;
    /**
     * Result reported by runTask. execute() resets it to FAILURE, and only the response listener
     * or updateCertificate sets SUCCESS.
     */
    private int status = Status.FAILURE;

    static {
        initStringTable();
        flowCounter = 0;
        flowSeed = 1;
        logger = new Logger();
        sessionStarted = false;
    }

    /**
     * The flag is checked before it is claimed, so the first offline task runs normally, while any
     * task built during that session (a second offline one included) skips its request.
     */
    CertLoginTask(final boolean offlineMode) {
        if (CertLoginTask.sessionStarted) {
            this.skipRequest = true;
        }

        // Only offline tasks claim the session. execute() clears the flag again at its end, and
        // runTask when execute() throws.
        if (offlineMode) {
            CertLoginTask.sessionStarted = true;
        }
        this.offlineMode = offlineMode;
    }

    @Override
    protected final int runTask() {
        // Any Throwable from execute() is logged, and the current status is returned instead of
        // propagating the error. An offline task still gives the session back.
        try {
            // With skipRequest set, control falls through to the FAILURE return below.
            if (!skipRequest) {
                return execute();
            }
        } catch (final Throwable e) {
            ExceptionLogger.log(e);
            if (offlineMode) {
                sessionStarted = false;
            }
            decode(166, (byte) -stringTable[105], (byte) (stringTable[264] - 1));
            // Returns the status current at the throw: FAILURE unless a listener already set
            // SUCCESS before the error.
            return status;
        }
        flowCounter = (flowSeed + 7) % 128;
        return Status.FAILURE;
    }

    private int execute() throws InterruptedException, IllegalAccessException, ClassNotFoundException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        final short start = (short) (stringTable[393] + 1);
        decode(start, (byte) start, (byte) stringTable[345]);
        // Reset first so that a task run more than once cannot report an earlier success.
        status = Status.FAILURE;
        // Released by the listener, in onFinished's finally block or at the end of onError, so the
        // wait below ends as soon as any response arrives.
        final CountDownLatch responseLatch = new CountDownLatch(1);
        String payload = null;
        try {
            // buildPayload returns null when JSON conversion fails. Only IllegalAccessException is
            // caught here; its other checked and runtime exceptions reach runTask.
            payload = buildPayload();
            flowCounter = (flowSeed + 59) % 128;
        } catch (final IllegalAccessException e) {
            ExceptionLogger.log(e);
            decode(301, (byte) (stringTable[20] - 1), (byte) stringTable[345]);
        }
        // A null payload skips all network work, so status stays FAILURE.
        if (payload != null) {
            decode((short) (baseIndex | 8), (byte) stringTable[274], (byte) stringTable[345]);
            final String deviceId = DeviceInfo.getDeviceId(getContext());
            final String versionCode = String.valueOf(DeviceInfo.getVersionCode(getContext()));
            final int consentValue = EulaPopupManager.getConsentState(getContext()).getValue();
            final AnalyticsContext config = JobScheduler.createConfig(getContext());
            final String format = decode(182, (byte) stringTable[24], (byte) stringTable[28]);
            final Object[] args = new Object[4];
            // The device id goes through the config's encode before it is placed in the URL. The
            // raw id is never used.
            args[0] = config.encode(deviceId);
            args[1] = versionCode;
            final byte length = (byte) stringTable[16];
            args[2] = decode(360, length, (byte) (length | 0x4a));
            args[3] = consentValue;
            // Locale.ENGLISH keeps the formatted numbers, such as the consent value, in ASCII
            // digits whatever the device locale.
            final String url = String.format(Locale.ENGLISH, format, args);

            // Callbacks run on the queue's thread and write the enclosing task's status. The
            // latch's countDown/await pairing makes that write visible to execute() once await
            // returns before its timeout.
            final ResponseListener listener = new ResponseListener() {

                private static final byte[] listenerStrings = {127, 84, 86, 100, 1, -16, 48, -45, 0, 7, -4, 1, 32, -45, 2, 1, 25, -19,
                        -14, -5, 16, -14, 73, -2, 8, -14, 12, -72, -9, -6, 83, -20, 2, -5, 19, -14, 12, -71, -4, -6, 4,
                        -11, 10, 2, 0, 1, -16, 48, -45, 0, 7, -4, 1, 32, -45, 2, 1, 25, -19, -14, -5, 16, -14, 73, -2,
                        8, -14, 12, -69, -12, -9, 8, 1, -4, 13, -4, 67, -79, 8, -19, 86, -68, -13, 0, 7, -4, 1, -15, 2,
                        16, -20, 10, -7, 0, 77, -88, 13, -12, 11, 71, -68, -13, 0, 7, -4, 1, 70, -87, 16, -14, -2, 9,
                        -7, 0, 77, -79, -2, -6, 83, -70, -20, 14, -11, -2, 83, -86, 1, 13, 68, -87, 85, -27, 1, -16, 48,
                        -45, 0, 7, -4, 1, 32, -45, 2, 1, 25, -19, -14, -5, 16, -14, 73, -2, 8, -14, 12, -36, -45, 0, 7,
                        -4, 1, -15, 2, 16, -20, 10, -7, 0, 77, -69, -12, -9, 8, 1, -4, 13, -4, -2, 0, 67, -70, -14, -1,
                        2, -4, 67, 13, -36, -45, 0, 7, -4, 1, 70, -81, 14, -18, -2, 9, -6, 6, 70, -70, -14, -1, 2, -4,
                        67, 1, -16, 48, -45, 0, 7, -4, 1, 32, -45, 2, 1, 25, -19, -14, -5, 16, -14, 73, -2, 8, -14, 12,
                        -72, -9, -6, 83, -79, 8, -16, -4, 7, -4, 6, 74, -70, -14, -1, 2, -4, 81, -14, 12, -68, -13, 0,
                        7, -4, 1, 1, -16, 48, -45, 0, 7, -4, 1, 32, -45, 2, 1, 25, -19, -14, -5, 16, -14, 73, -2, 8,
                        -14, 12, -72, -9, -6, 83, -79, 8, -16, -4, 7, -4, 6, 74, -83, 12, -15, 2, 0, 0, -6, 13, 68, -14,
                        12, -68, -13, 0, 7, -4, 1, 1, -16, 48, -45, 0, 7, -4, 1, 32, -45, 2, 1, 25, -19, -14, -5, 16,
                        -14, 73, -2, 8, -14, 12, -69, -12, -9, 8, 1, -4, 13, -4, 67, -79, 8, -19, 86, -68, -13, 0, 7,
                        -4, 1, -15, 2, 16, -20, 10, -7, 0, 77, -84, -3, 17, -1, -3, -15, -1, 12, -16, 8, -1, -14, 88,
                        -87, 59, 20, -79, 68};
                private static int listenerCounter = 0;
                private static int listenerSeed = 1;

                // Rebuilds a string from the delta-encoded table above.
                private static String decodeListenerString(final short offset, final byte length, final int start) {
                    final byte[] table = listenerStrings;
                    final byte[] chars = new byte[length + 1];
                    int index = start + 4;
                    int value = 118 - offset * 15;
                    int pos = 0;
                    while (true) {
                        chars[pos] = (byte) value;
                        if (pos == length) {
                            // The high-byte constructor turns each byte into a char from 0 to 255,
                            // negative bytes becoming 128 to 255. intern returns the canonical
                            // instance.
                            return new String(chars, 0).intern();
                        }
                        final byte delta = table[index];
                        listenerCounter = (listenerSeed + 101) % 128;
                        index++;
                        value = value - delta - 1;
                        listenerSeed = (listenerCounter + 95) % 128;
                        pos++;
                    }
                }

                @Override
                public final void onFinished(final Object response) {
                    // The cast assumes the request always delivers a JSONObject; any other type
                    // throws ClassCastException before the try, so the latch is not released.
                    final JSONObject json = (JSONObject) response;
                    decodeListenerString((byte) listenerStrings[4], (byte) 52, 253);
                    try {
                        // A null parse result returns at once with status still FAILURE; the
                        // finally block still releases the latch.
                        final JsonParams params = ResponseParser.parse(json);
                        if (params == null) {
                            listenerSeed = (listenerCounter + 95) % 128;
                            decodeListenerString((byte) listenerStrings[4], (byte) (listenerStrings[94] - 1), (short) (listenerStrings[0] + 1));
                            listenerSeed = (listenerCounter + 85) % 128;
                            return;
                        }

                        final AnalyticsContext context = JobScheduler.createConfig(getContext());
                        // Unchanged parameters count as success only online. An offline task goes
                        // on to the certificate update even when they match.
                        if (params.equals(context.currentParams) && !offlineMode) {
                            status = Status.SUCCESS;
                            return;
                        }

                        final String defaultKey = context.getDefaultKey();
                        // The offline path neither updates the context nor schedules a backoff.
                        // Its success depends only on updateCertificate verifying the certificate.
                        if (offlineMode) {
                            listenerSeed = (listenerCounter + 39) % 128;
                            updateCertificate(CertLoginTask.this, params);
                            return;
                        }

                        final byte keyLength = (byte) listenerStrings[8];
                        // A key missing from the response falls back to the context's default key,
                        // which was read before this lookup.
                        String key = params.getString(decodeListenerString(keyLength, keyLength, (short) (keyLength | 0x131)));
                        if (key != null) {
                            decodeListenerString((byte) listenerStrings[4], (byte) listenerStrings[128], 305);
                            (new Object[1])[0] = key;
                        } else {
                            decodeListenerString((byte) listenerStrings[4], (byte) -listenerStrings[107], 41);
                            listenerCounter = (listenerSeed + 13) % 128;
                            key = defaultKey;
                        }
                        // Stores the chosen key with the new parameters, then schedules the
                        // backoff; success is set only after both calls return.
                        context.update(key, params);
                        JobScheduler.scheduleBackoff(getContext());
                        status = Status.SUCCESS;
                    } catch (JSONException e) {
                        ExceptionLogger.log(e);
                    } catch (IllegalAccessException e) {
                        ExceptionLogger.log(e);
                    } catch (InstantiationException e) {
                        ExceptionLogger.log(e);
                    } catch (ClassNotFoundException e) {
                        ExceptionLogger.log(e);
                    } finally {
                        responseLatch.countDown();
                    }
                }

                @Override
                public final void onError(final Object error) {
                    final byte length = (byte) listenerStrings[4];
                    // HTTP 304 (not modified) counts as success. Any other error leaves status at
                    // FAILURE.
                    if (((VolleyErrorHolder) error).getStatusCode() == 304) {
                        decodeListenerString(length, (byte) (length | 0x28), (short) listenerStrings[8]);
                        status = Status.SUCCESS;
                        listenerSeed = (listenerCounter + 117) % 128;
                    } else {
                        decodeListenerString(length, (byte) (length | 0x30), 204);
                        listenerCounter = (listenerSeed + 69) % 128;
                    }
                    // Released on both branches so that execute() never waits the full timeout
                    // after an error.
                    responseLatch.countDown();
                }
            };

            final JsonObjectRequest request = new JsonObjectRequest(url, payload, listener, false);
            decode((short) stringTable[345], (byte) (stringTable[274] + 1), (byte) stringTable[345]);
            RequestManager.setScheduler(new JobScheduler());
            final RequestQueueManager queue;
            // Offline runs use a plain queue without the certificate store, while normal
            // runs attach it.
            if (offlineMode) {
                // The two queue kinds are chosen only by offlineMode; neither call here passes
                // both the null and the certificate store.
                queue = PlainRequestManager.createInstance(Config.QUEUE_ID, null);
            } else {
                queue = RequestManager.createInstance(Config.QUEUE_ID, JobScheduler.createCertificateStore(this.getContext()));
            }
            // The queue is started only if it is not running yet, with a wait of up to 10 seconds.
            // await's result is ignored, so after a timeout the request is still queued on a queue
            // that may not have started.
            if (queue != null && !queue.isStarted()) {
                final CountDownLatch startLatch = new CountDownLatch(1);
                queue.start(this.getContext(), new FinishCallback<Boolean>() {

                    @Override
                    public final void onFinished(final Boolean started) {
                        startLatch.countDown();
                    }
                });
                startLatch.await(10L, TimeUnit.SECONDS);
            }

            if (queue != null) {
                queue.addToRequestQueue(request);
                decode((short) (baseIndex | 0x24), (byte) (stringTable[393] + 1), (byte) stringTable[345]);
                // Waits up to 30 seconds. After a timeout, status holds whatever the listener has
                // set so far, and a late response can still change it after execute() has
                // returned.
                responseLatch.await(30L, TimeUnit.SECONDS);
                decode(149, (byte) -stringTable[54], (byte) stringTable[345]);
                flowCounter = (flowSeed + 17) % 128;
            }
        }

        // Only offline tasks claimed the session in the constructor, so only they release it here.
        if (offlineMode) {
            sessionStarted = false;
            flowSeed = (flowCounter + 65) % 128;
        }
        return status;
    }

    /**
     * Adds a client version, a stored boolean as 0 or 1, the tail of the current certificate, the
     * consent value and, offline, one extra entry to the map returned by Settings, then serializes
     * it. Returns null if serialization fails.
     */
    private String buildPayload() throws IllegalAccessException, ClassNotFoundException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        final Map params = Settings.getInstance().getParameters();
        // Integer.valueOf throws NumberFormatException if the decoded text is not a number;
        // buildPayload does not catch it, so it propagates to runTask.
        params.put(decode((short) (stringTable[393] + 1), (byte) stringTable[28], (byte) -stringTable[114]),
                Integer.valueOf(decode(304, (byte) stringTable[6], (byte) stringTable[4])).intValue());
        // The stored flag defaults to true, so an absent value gives flag 1.
        final boolean enabled = JobScheduler.createStorage(this.getContext()).getBoolean(decode(169, (byte) stringTable[6], (byte) stringTable[345]), Boolean.valueOf(true));
        final Map extra = new HashMap<>(1);
        final String flagKey = decode((short) stringTable[28], (byte) stringTable[16], (byte) -stringTable[21]);
        final int flag;
        if (!enabled) {
            flowCounter = (flowSeed + 15) % 128;
            flag = 0;
        } else {
            flowCounter = (flowSeed + 81) % 128;
            flag = 1;
        }
        extra.put(flagKey, flag);
        final String cert = JobScheduler.createCertificateStore(this.getContext()).getCert();
        // Only the last five characters of the certificate are sent. A certificate shorter than
        // five characters makes substring throw, and that error ends up in runTask.
        extra.put(decode((short) stringTable[163], (byte) stringTable[16], (byte) (stringTable[264] - 1)), cert.substring(cert.length() - 5));
        final byte length = (byte) stringTable[16];
        extra.put(decode(360, length, (byte) (length | 0x4a)), String.valueOf(EulaPopupManager.getConsentState(this.getContext()).getValue()));
        if (offlineMode) {
            flowSeed = (flowCounter + 9) % 128;
            extra.put(decode(116, (byte) stringTable[28], (byte) stringTable[97]), 1);
        }
        decode(359, (byte) 55, (byte) (stringTable[264] - 1));
        (new Object[1])[0] = Integer.valueOf(getClientVersion()).toString();
        // Entries from extra replace any entries in params that have the same key.
        params.putAll(extra);
        final JSONObject json;
        try {
            // A JSONException or an OutOfMemoryError during conversion is logged and yields null,
            // which makes execute() skip the request.
            json = JsonUtils.toJson(params);
        } catch (final JSONException e) {
            ExceptionLogger.log(e);
            final byte errorLength = (byte) stringTable[136];
            decode(430, errorLength, (byte) (errorLength | 0x12));
            (new Object[1])[0] = Integer.valueOf(getClientVersion()).toString();
            return null;
        } catch (final OutOfMemoryError e) {
            ExceptionLogger.log(e);
            final byte errorLength = (byte) stringTable[136];
            decode(430, errorLength, (byte) (errorLength | 0x12));
            (new Object[1])[0] = Integer.valueOf(getClientVersion()).toString();
            return null;
        }
        flowSeed = (flowCounter + 89) % 128;
        return json.toString();
    }

    /**
     * Static but takes the task, because success is recorded on that task's status. It is called
     * from the listener thread on the offline path.
     */
    static void updateCertificate(final CertLoginTask task, final JsonParams response) {
        final String cert = response.getString(decode((short) stringTable[163], (byte) stringTable[16], (byte) (stringTable[264] - 1)));
        // A response without a certificate is only logged, and status is left unchanged.
        if (cert == null) {
            logger.log(decode(116, (byte) -stringTable[135], (byte) -stringTable[114]));
        } else {
            try {
                final CertificateStore store = JobScheduler.createCertificateStore(task.getContext());
                // The store is given the new certificate only after it verifies against the
                // store's own key store.
                if (hasKey(cert, store)) {
                    store.onUpdate(cert);
                    task.status = Status.SUCCESS;
                } else {
                    logger.log(decode(281, (byte) stringTable[55], (byte) stringTable[264]));
                }
            } catch (Throwable e) {
                decode(369, (byte) stringTable[328], (byte) -stringTable[151]);
            }
        }
    }

    /**
     * True only when verify returns non-null without throwing. A null result and any Throwable
     * both give false.
     */
    private static boolean hasKey(final String cert, final CertificateStore store) {
        try {
            if (SecurityCipher.verify(cert, store.getKeyStore()) == null) {
                return false;
            }
        } catch (final Throwable e) {
            decode(386, (byte) -stringTable[105], (byte) stringTable[107]);
            return false;
        }
        flowCounter = (flowSeed + 29) % 128;
        return true;
    }

    // Rebuilds a string from the delta-encoded string table.
    private static String decode(final int offset, final byte length, final byte start) {
        final byte[] table = CertLoginTask.stringTable;
        int value = start + 37;
        // The index is incremented before each read, so the entry at 433 - offset itself is never
        // used.
        int index = 433 - offset;
        final byte[] chars = new byte[length + 1];
        int pos = 0;
        while (true) {
            chars[pos] = (byte) value;
            if (pos == length) {
                // The same high-byte-zero construction as the listener's decoder, so each byte
                // maps to one char.
                return new String(chars, 0).intern();
            }
            index++;
            final byte delta = table[index];
            flowCounter = (flowSeed + 27) % 128;
            value += delta;
            flowSeed = (flowCounter + 5) % 128;
            pos++;
        }
    }

    /**
     * Uses the same decode arguments as the version entry in buildPayload, so both give the same
     * number. Non-numeric text throws NumberFormatException.
     */
    private static int getClientVersion() {
        return Integer.valueOf(decode(304, (byte) stringTable[6], (byte) stringTable[4]));
    }

    /**
     * Must run before any decode call, because decode indexes this table directly.
     */
    private static void initStringTable() {
        stringTable = new byte[] { 125, 30, 100, -83, 12, -2, 3, -1, 4, -14, -19, 19, 12, 4, -16, 14, 1, -50, 45, -11, 21, -81, 1, -9, 13, -13, 69, 13, 0, -3, 3, -68, -14, 82, -13, 11, -1, 3, 2, -84, 84, 5, -9, -11, -43, -26, 5, 78, 10, -29, 11, 11, -3, -5, -33, 34, 13, 2, -11, -3, 3, -6, -2, 19, -15, -1, -40, 35, 5, -5, 10, -11, -3, -1, 3, 12, -2, 3, -1, 4, -14, -19, 19, 12, 4, -16, 14, 1, -50, 45, -11, 21, -81, 1, -9, 13, -13, 65, 3, 0, -68, 69, 19, -4, -2, -17, -65, 68, -3, 19, -19, -65, 84, -5, -79, 82, -13, 11, -1, 3, 2, -84, 84, 5, -9, -11, -43, -26, 5, 78, -1, 0, 0, -2, 15, -49, 44, -1, -8, 3, -2, -33, 44, -3, -2, -26, 18, 13, 4, -17, 13, -74, 1, 11, 8, -9, -2, 3, -14, 3, 1, -1, -68, 67, 2, 13, 2, -11, -3, 3, -6, -2, 19, -15, -69, 73, 10, -83, 78, 1, 5, -84, 86, -21, 11, -3, -5, -2, 15, -49, 44, -1, -8, 3, -2, -33, 44, -3, -2, -26, 18, 13, 4, -17, 13, -82, 13, -13, 87, -22, 8, 11, -11, 5, -7, -2, 15, -49, 44, -1, -8, 3, -2, -33, 44, -3, -2, -26, 18, 13, 4, -17, 13, -74, 1, -9, 13, -13, 67, 15, -13, -4, 19, -15, -69, 82, -13, 12, 4, -16, 14, 1, 78, -77, 61, 5, -43, -24, 78, -77, -1, 78, -54, -24, 63, 2, 13, -16, 12, -1, -8, 3, -2, -29, 37, -13, -66, 13, -13, 69, 13, 0, -3, 3, -68, -2, 15, -49, 44, -1, -8, 3, -2, -33, 44, -3, -2, -26, 18, 13, 4, -17, 13, -82, 13, -13, 65, 5, 14, -15, 13, -82, 83, -10, -2, 7, -13, 11, -2, -9, -4, -1, -68, 84, -5, -79, 82, -13, 9, -9, 18, -87, 67, 2, 13, 2, -11, -3, 3, -6, -2, 19, -15, -57, -12, 66, 19, -1, -84, 71, 8, 5, -84, 78, 1, -79, 67, 2, 13, 2, -11, -3, 3, -6, -2, 19, -15, 15, -2, 15, -49, 44, -1, -8, 3, -2, -33, 44, -3, -2, -26, 18, 13, 4, -17, 13, -82, 13, -13, 65, 3, 0, -16, 27, -29, 19, 12, 4, -16, 14, 1, -35, 36, -16, 16, -16, -2, 15, -49, 44, -1, -8, 3, -2, -33, 44, -3, -2, -26, 18, 13, 4, -17, 13, -74, 1, -9, 13, -13, 69, 9, 6, -15, 13, -2 };
        baseIndex = 211;
    }

}
