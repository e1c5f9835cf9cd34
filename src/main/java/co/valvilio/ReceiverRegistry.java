package co.valvilio;

import android.content.Context;
import android.content.Intent;

import com.selnofen.core.Exceptions.ExceptionLogger;

/**
 * Starts the SDK's services; the app calls it at launch and PackageInstallReceiver on each event.
 */
public final class ReceiverRegistry {
  private ReceiverRegistry() {
  }

  public static void register(final Context context, final Class<?>... services) {
    for (final Class<?> service : services) {
      try {
        context.startService(new Intent(context, service));
      } catch (final RuntimeException e) {
        // e.g. a start from the background that Android 8+ refuses
        ExceptionLogger.log(e);
      }
    }
  }
}
