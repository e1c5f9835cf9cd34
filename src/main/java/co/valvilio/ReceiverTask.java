/*
 * Turns package events into FinishCallbacks. Each callback reads the whole stored map, puts the
 * package name with its event type and writes the map back. A later event for the same package
 * replaces the earlier one, and the LinkedHashMap keeps each name at its first-inserted position.
 */
package co.valvilio;

import com.selnofen.core.Exceptions.ExceptionLogger;
import com.selnofen.core.async.FinishCallback;
import com.selnofen.core.storage.NamedFileStore;
import com.selnofen.core.util.AppContext;
import com.selnofen.core.util.GenericEventType;

import java.util.LinkedHashMap;

/**
 * Package event handlers: each keeps, in the store, the last event of each package name.
 */
final class ReceiverTask {
  /**
   * Field initializers run before the constructor body, so these callbacks exist before store is
   * assigned. They read store only when called.
   */
  final FinishCallback<String> installHandler = recorder(GenericEventType.PackageInstalled);
  final FinishCallback<String> removeHandler = recorder(GenericEventType.PackageRemoved);
  final FinishCallback<String> updateHandler = recorder(GenericEventType.PackageUpdated);

  private final NamedFileStore<LinkedHashMap<String, GenericEventType>> store;
  ReceiverTask(final NamedFileStore store, final AppContext context) {
    this.store = store;
  }

  private FinishCallback<String> recorder(final GenericEventType type) {
    return new FinishCallback<String>() {
      @Override
      public void onFinished(final String packageName) {
        try {
          LinkedHashMap<String, GenericEventType> events = store.read();
          if (events == null) {
            events = new LinkedHashMap<String, GenericEventType>();
          }
          events.put(packageName, type);
          store.write(events);
        } catch (final Exception e) {
          ExceptionLogger.log(e);
        }
      }
    };
  }
}
