package co.valvilio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.selnofen.core.network.RequestManager;
import com.selnofen.core.network.RequestQueueManager;
import com.selnofen.core.security.CertificateStore;
import com.selnofen.core.security.SecurityCipher;
import com.selnofen.core.storage.KeyValueStore;
import com.selnofen.core.storage.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

/**
 * The SDK's storage, check-in state and certificates, and the alarms that start the next check-in
 * (ServiceTypeB).
 */
final class JobScheduler {
  private static final String STORAGE_FILE = "co.valvilio";
  private static final String CERT = "cert";
  /**
   * PKCS12 key store (empty password) in the files dir with the certificates that vouch for a new
   * pinned certificate; its name and format are this build's choice. The signer's certificate in
   * it comes from the SDK's maker; without it no certificate is accepted.
   */
  static final String KEY_STORE_FILE = "co.valvilio.p12";
  static final long BACKOFF_MILLIS = AlarmManager.INTERVAL_DAY;

  static AnalyticsContext createConfig(final Context context)
      throws IllegalAccessException, InstantiationException, ClassNotFoundException {
    return new AnalyticsContext(createStorage(context));
  }

  /** The pinned certificate, kept in the SDK's storage. */
  static CertificateStore createCertificateStore(final Context context) {
    final KeyValueStore storage = createStorage(context);
    return new CertificateStore() {
      @Override
      public String getCert() {
        return storage.getString(CERT, null);
      }

      @Override
      public KeyStore getKeyStore() {
        try {
          final KeyStore keyStore = KeyStore.getInstance("PKCS12");
          final File file = new File(context.getFilesDir(), KEY_STORE_FILE);
          try (InputStream in = file.exists() ? new FileInputStream(file) : null) {
            keyStore.load(in, new char[0]);
          }
          return keyStore;
        } catch (final Exception e) {
          throw new IllegalStateException(e);
        }
      }

      @Override
      public void onUpdate(final String cert) {
        storage.putString(CERT, cert);
        // The pinned queue trusts the old certificate: drop it, so the next pinned request builds one.
        final RequestQueueManager pinned = RequestManager.removeInstance(Config.QUEUE_ID);
        if (pinned != null) {
          pinned.stop();
        }
      }
    };
  }

  static KeyValueStore createStorage(final Context context) {
    return new SecurePreferences(context, STORAGE_FILE, new SecurityCipher(context.getPackageName()), true);
  }

  static void scheduleBackoff(final Context context) {
    schedule(context, new JobSpec(BACKOFF_MILLIS, "backoff"));
  }

  /** Starts ServiceTypeB spec.delay milliseconds from now; a later spec of the same name replaces it. */
  static void schedule(final Context context, final JobSpec spec) {
    final Intent intent = new Intent(context, ServiceTypeB.class).setAction(spec.name);
    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME,
        SystemClock.elapsedRealtime() + spec.delay,
        PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
  }
}
