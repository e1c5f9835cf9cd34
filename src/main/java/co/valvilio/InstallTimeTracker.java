package co.valvilio;

import android.content.Context;

import java.util.Collections;
import java.util.List;

final class InstallTimeTracker extends BaseJobBuilder {
  InstallTimeTracker(final Context context) {
    // encodedTable is a static final with an initializer, so it is ready before this constructor
    // can decode from it.
    super(((decryptString((short) 66, (byte) encodedTable[13], (byte) encodedTable[25]))).intern(), context);
  }

  @Override
  final List<JobSpec> getJobSpecs(final JobParams params) {
    // Always returns exactly one JobSpec. The delay comes from params under a decoded key, and
    // params.getLong decides what happens when that key is missing.
    return Collections.singletonList(new JobSpec(params.getLong((decryptString((byte) encodedTable[25],
        (byte) encodedTable[26], (byte) encodedTable[5])).intern()),
        (decryptString((short) 41, (byte) encodedTable[25], (byte) encodedTable[9])).intern()));
  }

  // Each character is the previous one plus the next table entry
  private static String decryptString(final short start, final short length, final byte offset) {
    final byte[] table = encodedTable;
    // The length is 16 - 3 * length, so length must be at most 5. The first table index read is 31
    // - 3 * offset.
    final int size = 16 - length * 3;
    final byte[] decodedArray = new byte[size];
    int previousCharacter = 115 - start;
    int decodingIndex = 30 - offset * 3;
    int counter = 0;

    while (true) {
      decodedArray[counter] = (byte) previousCharacter;
      decodingIndex++;
      if (++counter == size) {
        return new String(decodedArray, 0);
      }
      previousCharacter += table[decodingIndex];
    }
  }

  private static final byte[] encodedTable = {
      98, -3, -117, -24, -14, 9, -10, -5, 10, 5,
      6, -15, 13, 4, -21, 11, 5, -13, 29, -11, -19, 6, 24, -46,
      -1, 0, 1, 46, -28, -1, 17, -1, 0, 1
  };
}
