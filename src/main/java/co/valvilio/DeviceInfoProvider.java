package co.valvilio;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.selnofen.core.Exceptions.ExceptionLogger;
import com.selnofen.core.log.Logger;

/**
 * Provides the resolution info for a device
 */
final class DeviceInfoProvider extends BaseProvider {
  /**
   * Shared by every decryptString call. It must be filled by initEncodedTable before any instance
   * is built or any string is decoded.
   */
  private static byte[] encodedTable;

  /**
   * Set together with encodedTable. Its value is masked with 0x5f before use, so only its low bits
   * feed decryptString.
   */
  private static int mask;

  static {
    // Runs first in the static block, because the constructor and every getter decode from
    // encodedTable and would fail on a null table.
    initEncodedTable();
    new Logger();
  }

  /**
   * Version string, the same value that {@link #getVersion()} parses
   */
  private final String version;

  DeviceInfoProvider() {
    // Uses the same offset, start and length as getVersion and getFileName, so the cached version,
    // the file name suffix and the parsed version share one decoded string.
    final byte offset = (byte) (encodedTable[3] - 1);
    final byte start = (byte) encodedTable[81];
    version = decryptString(offset, start, start);
  }

  /**
   * Retrieves the path to the device information storage file
   *
   * @return <code>String</code>, which specifies a path to the device information storage file
   */
  @Override
  protected final String getFileName() {
    final String filesDir = String.valueOf(getContext().getFilesDir());
    // The full path is the files directory plus three decoded pieces. Their order matters, since
    // they are joined with plain concatenation and no separator is added.
    final String directory = decryptString((byte) (encodedTable[3] - 1), (byte) -encodedTable[84], (byte) encodedTable[83]);
    final byte offset = (byte) (encodedTable[3] - 1);
    final byte start = (byte) encodedTable[81];
    return filesDir + directory + decryptString(offset, start, start)
        + decryptString((byte) 95, (byte) encodedTable[83], (byte) encodedTable[81]);
  }

  /**
   * Retrieves a key for the device information storage file
   *
   * @return <code>String</code>, specifying the storage key
   */
  @Override
  protected final String getStorageKey() {
    return decryptString((byte) -encodedTable[78], (byte) (mask & 0x5f), (byte) encodedTable[5]);
  }

  /**
   * Retrieves the version identifier of the resolution info
   *
   * @return <code>Integer</code>, specifying the version identifier
   */
  @Override
  final int getVersion() {
    final byte offset = (byte) (encodedTable[3] - 1);
    final byte start = (byte) encodedTable[81];
    // Integer.valueOf throws NumberFormatException if the decoded text is not a decimal integer.
    // It decodes again on each call instead of reading the version field.
    return Integer.valueOf(decryptString(offset, start, start));
  }

  /**
   * Retrieves the screen info
   *
   * @return <code>MapConvertible</code> instance, encapsulating the screen info
   */
  @Override
  final MapConvertible loadScreenInfo() {
    return collectScreenInfo(getContextHolder());
  }

  /**
   * Collects the information about the screen resolution
   *
   * @param contextHolder    <code>ContextHolder</code> instance, which holds a reference to a context
   * @return <code>PackageChecker</code> instance, encapsulating the screen resolution info, null on failure
   */
  private static PackageChecker collectScreenInfo(final ContextHolder contextHolder) {
    // Stays null if the screen info can't be built. Any Throwable raised below also resets it to
    // null, so callers get either a fully filled object or null.
    PackageChecker result = null;

    try {
      result = new PackageChecker();

      final DisplayMetrics metrics = contextHolder.getContext()
          .getResources()
          .getDisplayMetrics();

      final int orientation = contextHolder.getContext()
          .getResources()
          .getConfiguration()
          .orientation;

      // This default value covers the landscape case and any orientation other than portrait, such
      // as undefined or square.
      String orientationName = decryptString((byte) (encodedTable[58] + 1), (byte) 62, (byte) encodedTable[88]);

      final boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

      // Both switches only pick between landscape, portrait and everything else. In the landscape
      // branch the value is decoded again with the same arguments, so it stays unchanged.
      switch (landscape ? 'c' : 30) {
        case 30:
          switch (orientation == Configuration.ORIENTATION_PORTRAIT ? '$' : 5) {
            case '$': {
              orientationName = decryptString((byte) 77, (byte) 66, (byte) encodedTable[46]);
              break;
            }
          }
          break;
        default: {
          orientationName = decryptString((byte) (encodedTable[58] + 1), (byte) 62, (byte) encodedTable[88]);
          break;
        }
      }

      result.orientation = orientationName;

      // Width and height are in inches (pixels over dpi). The diagonal is rounded to one decimal,
      // and width and height to two. For example, 1080 px at 420 xdpi gives 2.571..., stored as
      // 2.57. If xdpi or ydpi is 0 the division gives Infinity or NaN rather than throwing.
      final double widthInches = metrics.widthPixels / metrics.xdpi,
          heightInches = metrics.heightPixels / metrics.ydpi,
          screenDiagonal = Math.round(Math.sqrt(Math.pow(widthInches, 2) +
              Math.pow(heightInches, 2)) * 10) / 10.0D,
          screenWidth = Math.round(widthInches * 100) / 100.0D,
          screenHeight = Math.round(heightInches * 100) / 100.0D;

      result.screenHeight = screenHeight;
      result.screenWidth = screenWidth;
      result.screenDiagonal = screenDiagonal;

      // The decoded result and the values array are built but never stored or returned.
      decryptString((byte) (mask & 0x5f), (byte) 69, (byte) 42);
      Object[] values = {Double.valueOf(screenDiagonal).toString(),
        Double.valueOf(screenWidth).toString(),
        Double.valueOf(screenHeight).toString()
      };

    } catch (final Throwable error) {
      ExceptionLogger.log(error);

      decryptString((byte) encodedTable[84], (byte) -encodedTable[39], (byte) -encodedTable[15]);
      result = null;
    }

    return result;
  }

  // Each character is the previous one plus the next table entry plus 3
  private static String decryptString(final byte offset, final byte start, final byte length) {
    // Decoding: the first character is start + 46. Each next character adds table[offset + 5 + i]
    // + 3. The output is length + 1 bytes, built with the deprecated String(byte[], hibyte)
    // constructor, so every char is in 0..255.
    final byte[] table = encodedTable;
    // length must be at least 0, or the array size becomes 0 or negative and the first write
    // throws.
    final int size = length + 1;
    final byte[] decodedArray = new byte[size];
    final int last = size - 1;
    int decodingIndex = offset + 4;
    int previousCharacter = start + 46;
    int counter = 0;
    while (true) {
      decodedArray[counter] = (byte) previousCharacter;
      if (counter == last) {
        return new String(decodedArray, 0).intern();
      }
      decodingIndex++;
      counter++;
      previousCharacter = previousCharacter + table[decodingIndex] + 3;
    }
  }

  private static void initEncodedTable() {
    encodedTable = new byte[] {
        48, -14, -18, 85, -5, 12, -36, 13, 12, -16, -3, 6, -30, 19, 14, -24,
        -30, 38, -7, -4, -34, 16, 5, -8, -5, 14, -79, -2, -19, 12, -16, -3,
        6, -40, 34, -14, 2, -6, 11, -57, -27, 75, -86, 9, 73, -28, 7, 2,
        -14, 2, -6, 11, -57, -27, 75, -86, 9, -15, 86, -29, 7, 2, -14, 2,
        -6, 11, -57, -27, 75, -86, 48, -7, -5, -20, -27, 34, -11, 6, -65,
        -4, -3, 3, -4, 0, -1, -5, -20, 5, 8, -4, -3, 3, -14, 10,
        -13, 12, -19, -5, 12, -14, 51, -6, 16
    };
    // mask is assigned after the table, but both are set before the static block moves on, so
    // readers see both.
    mask = 183;
  }
}
