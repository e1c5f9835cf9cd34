package co.valvilio;

import com.selnofen.core.Exceptions.ExceptionLogger;
import com.selnofen.core.log.Logger;
import com.selnofen.core.storage.NamedFileStore;
import com.selnofen.core.util.SerializeException;

import java.io.IOException;

/**
 * Holds a value in a permanent storage
 * <p/>
 *
 * @param <T> specifies a type of the object to be managed
 */
abstract class CachedStore<T> extends JsonConvertibleSupport {
  /**
   * Permanent storage of the cached value
   */
  protected NamedFileStore storage;

  static {
    new Logger();
  }

  @Override
  protected final int runWithStatus() {
    // Returns FAILURE only when storage creation or loadAndCache throws. A null fetched value
    // still counts as SUCCESS.
    int result = Status.SUCCESS;

    try {
      // Storage is created lazily and kept. Later runs reuse the same file name and key even if
      // the getters would now return different values.
      if (storage == null) {
        storage = new NamedFileStore(getFileName(), getStorageKey());
      }

      loadAndCache();
    } catch (final Throwable e) {
      ExceptionLogger.log(e);

      result = Status.FAILURE;
    }

    return result;
  }

  /**
   * Fetches an object and writes it to the permanent storage
   *
   * @return <code>Object</code> instance, null if cannot be retrieved or stored
   */
  private T loadAndCache() {
    T result = null;

    if (storage == null) {
      storage = new NamedFileStore(getFileName(), getStorageKey());
    }

    // A null result skips saving entirely, so the stored value is left as it was.
    final T object = fetchValue();

    switch (object != null ? 1 : 0) {
      case 1: {
        try {
          if (storage != null) {
            // On an IOException or SerializeException result stays null. This still returns
            // normally, so runWithStatus reports success.
            saveValue(object);
          }

          result = object;
        } catch (final IOException error) {
          ExceptionLogger.log(error);
        } catch (final SerializeException error) {
          ExceptionLogger.log(error);
        }
        break;
      }
    }

    return result;
  }

  /**
   * Obtains the object to be cached
   *
   * @return <code>Object</code> instance, null if cannot be retrieved
   */
  abstract T fetchValue();

  /**
   * Writes an object to the permanent storage
   *
   * @param value   <code>Object</code> instance, representing the value to be stored
   */
  protected void saveValue(T value) throws IOException, SerializeException {
    // Needs storage to be non-null. loadAndCache makes sure of this, but a direct call from a
    // subclass does not.
    storage.write(value);
  }

  /**
   * Retrieves a file name for the cached object's storage
   *
   * @return <code>String</code>, specifying a cached object's storage file name
   */
  protected abstract String getFileName();

  /**
   * Retrieves a key for the cached object's storage
   *
   * @return <code>String</code>, specifying the storage key
   */
  protected abstract String getStorageKey();
}
