package co.valvilio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selnofen.core.Exceptions.ExceptionLogger;
import com.selnofen.core.log.Logger;
import com.selnofen.core.storage.NamedFileStore;
import com.selnofen.core.util.AppContext;
import com.selnofen.core.util.GenericEventType;
import com.selnofen.core.util.PackageEventsReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles install/uninstall/update intents
 * <p/>
 *
 */
public class PackageInstallReceiver extends BroadcastReceiver {

  /**
   * A single thread runs broadcasts one at a time, in the order they arrive. This keeps concurrent
   * writes to the shared store file from overlapping.
   */
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  static {
    // Must run before any broadcast is handled, because the runnable decodes the file name and
    // handler keys from encodedTable.
    initEncodedTable();
    new Logger();
  }

  public PackageInstallReceiver() {
    super();
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // The broadcast stays pending until the executor has handled it, so the process is kept
    // while the work runs.
    final PendingResult pending = goAsync();
    try {
      // The work is done off the main thread. onReceive returns at once, and the intent is handled
      // later by the executor.
      executor.execute(new Runnable() {
        @Override
        public final void run() {
          try {
            final String storageFileName = context.getFilesDir()
                + decryptString((short) encodedTable[3], (byte) -encodedTable[50], (byte) 67);

            final NamedFileStore storage = new NamedFileStore(storageFileName,
                decryptString((short) 245, (byte) 23, (byte) (encodedTable[29] - 1)));

            final ReceiverTask task = new ReceiverTask(storage, new AppContext(context));
            final PackageEventsReceiver receiver = new PackageEventsReceiver();

            receiver.setEnabled(true);

            // A failure here is only logged. onReceive and service registration still run,
            // possibly with fewer handlers added.
            try {
              receiver.addHandler(GenericEventType.PackageInstalled, decryptString((short) 179,
                  (byte) encodedTable[11], (byte) (encodedTable[11] | 0x30)), task.installHandler);

              receiver.addHandler(GenericEventType.PackageRemoved, decryptString((short) 93,
                  (byte) encodedTable[33], (byte) (encodedTable[29] - 1)), task.removeHandler);

              receiver.addHandler(GenericEventType.PackageUpdated, decryptString((short) 145,
                  (byte) encodedTable[33], (byte) (encodedTable[29] - 1)), task.updateHandler);

            } catch (final Throwable error) {
              ExceptionLogger.log(error);
            }

            // Handlers are added and the receiver enabled before this call, so the current intent
            // is passed to the handlers registered above.
            receiver.onReceive(context, intent);

            // Runs after every broadcast, whether or not the handlers succeeded.
            ReceiverRegistry.register(context, ServiceTypeA.class, ServiceTypeB.class);
          } catch (final Throwable error) {
            ExceptionLogger.log(error);
          } finally {
            pending.finish();
          }
        }
      });

    } catch (final Exception ignored) {
    }
  }

  // Each character is the previous one plus the next table entry plus 1
  private static String decryptString(final int offset, final int length, final byte start) {
    // The output is 38 - length bytes long, so length must be below 38. The first character is 114
    // - start, and the table is read from offset + 5.
    int decodingIndex = offset + 4;
    final byte[] table = encodedTable;
    int counter = -1;
    final int size = 38 - length;
    int previousCharacter = 114 - start;
    final byte[] decodedArray = new byte[size];
    final int last = size - 1;
    while (true) {
      counter++;
      decodingIndex++;
      decodedArray[counter] = (byte) previousCharacter;
      if (counter == last) {
        return new String(decodedArray, 0).intern();
      }
      // Only read after the bounds check, so the last table index used is offset + 4 + (size - 1).
      previousCharacter = previousCharacter + table[decodingIndex] + 1;
    }
  }

  private static void initEncodedTable() {
    encodedTable = new byte[] {
        89, -111, -48, 36, -8, 12, -11, 7, -8, -22, 16, 1, 7, -11, 5, -3, -35, 36, -8, 12, -8, -3, -2,
        -61, 0, -10, 12, -14, 36, 50, -22, 1, 10, 3, -12, 5, -2, -78, -1, -1, -2, 1, -2, -1, 4, -8, 53, -4, 18,
        -2, -29, 18, -3, 1, 3, 12, -18, -62, 0, -10, 12, -14, 83, -13, -4, 12, -14, -70, 72, 9, -84, 79, -16, 1,
        7, -11, 5, -3, -70, 84, -6, -13, -4, 18, -16, -56, -2, -29, 18, -3, 1, 3, 12, -18, -62, 0, -10, 12, 46,
        -1, -40, 36, -9, 8, -44, 36, -4, -1, -36, 43, -4, -1, -8, -3, 16, -6, 2, -69, 33, 16, 1, 7, -11, 5, -3,
        -20, 18, 7, 1, 6, -18, -2, -14, 1, 1, 9, 0, -16, 12, -36, 18, 16, -15, 12, 3, -18, 12, 0, -76, 0, 46,
        -1, -40, 36, -9, 8, -44, 36, -4, -1, -36, 43, -4, -1, -8, -3, 16, -6, 2, -69, 33, 16, 1, 7, -11, 5, -3,
        -17, 26, -13, -4, 18, -16, -2, 46, -1, -40, 36, -9, 8, -44, 36, -4, -1, -36, 43, -4, -1, -8, -3, 16, -6,
        2, -69, 33, 16, 1, 7, -11, 5, -3, -29, 36, 4, 0, -20, 10, -1, -8, -2, -8, 12, -11, 7, -8, -22, 16, 1, 7,
        -11, 5, -3, -35, 36, -8, 12, -8, -3, -2, -61, 0, -10, 12, -14, 82, 0, -20, 16, 1, -71, 46, -1, -40, 36,
        -9, 8, -44, 36, -4, -1, -54, -2, -1, 4
    };
  }

  /**
   * Declared after the static block but still assigned there. Static fields are filled in textual
   * order, and this field has no initializer that would overwrite the table.
   */
  private static byte[] encodedTable;
}
