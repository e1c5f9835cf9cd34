package co.valvilio;

import com.selnofen.core.log.Logger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a time range, when the application was launched for the first/last time
 */
final class SessionTracker implements MapConvertible<String, Object>, Serializable {
  static {
    // This runs when the class loads, so the table is ready before the constructors call
    // addSession.
    initEncodedTable();
    new Logger();
  }

  /**
   * Specifies the start time of the first session, launched during the application's life cycle on the device
   */
  long startTime;

  /**
   * Specifies the end time of the latest session, launched during the application's life cycle on the device
   */
  long endTime;

  /**
   * A set of application sessions, represented by their start and end times
   */
  private ArrayList sessions;

  /**
   * No session entry is created here. The session list stays null until addSession is first
   * called.
   */
  SessionTracker(final long startTime) {
    this.startTime = startTime;
  }

  SessionTracker(final String sessionName, final long startTime) {
    this.startTime = startTime;

    addSession(sessionName, startTime);
  }

  /**
   * Default serialization covers all instance fields. Changing those fields changes the serialized
   * form that stored data depends on.
   */
  private void readObject(final ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
  }

  private void writeObject(final ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
  }

  /**
   * Retrieves a name of the last tracked session
   *
   * @return <code>String</code> object, which represents a name of the last session
   */
  final String getLastSessionName() {
    String lastSessionName = null;

    if (sessions != null) {
      if (sessions.size() != 0) {
        // Sessions are appended in order, so the last element is the most recent one.
        final SessionEntry lastEntry = (SessionEntry) sessions.get(sessions.size() - 1);

        lastSessionName = lastEntry.name;
      }
    }

    return lastSessionName;
  }

  /**
   * Updates a session's end time
   *
   * @param sessionEndTime specifies the end time of the closed session
   */
  final void setEndTime(final long sessionEndTime) {
    // A value earlier than startTime is only checked. It is still accepted below.
    switch (sessionEndTime < startTime ? 1 : 0) {
      case 1: {
        decryptString((byte) (encodedTable[22] + 1), (byte) encodedTable[17], (short) (encodedTable[17] | 0x56));
        break;
      }
    }

    // A set endTime is replaced by the later session's end, after its old value is noted.
    switch (endTime == 0 ? 36 : 68) {
      case 68: {
        decryptString((byte) -encodedTable[44], (byte) encodedTable[17], (short) (mask & 0x1c3));
        Object[] endTimes = new Object[]{endTime};
        endTime = sessionEndTime;
        break;
      }
      default: {
        endTime = sessionEndTime;
        break;
      }
    }

    if (sessions != null && sessions.size() > 0) {
      SessionEntry entry = (SessionEntry) sessions.get(sessions.size() - 1);
      // The last entry gets the tracker's endTime.
      entry.setEndTime(endTime);
      switch (endTime < startTime ? 1 : 0) {
        case 0: {
          break;
        }
        default: {
          decryptString((byte) (mask & 0x1c3), (byte) encodedTable[17], (short) (encodedTable[0] - 1));
          Object[] names = new Object[]{entry.name};
          break;
        }
      }
    }

    switch (endTime < startTime ? 'E' : '*') {
      case '*':
        break;
      default:
        decryptString((byte) (encodedTable[22] + 1), (byte) encodedTable[17], (short) (encodedTable[17] | 0x56));
        break;
    }
  }

  /**
   * Updates a session with provided name by specifying a timestamp when this session starts
   *
   * @param name              specifies a name of the session to be started
   * @param sessionStartTime  specifies a timestamp, when the session starts
   */
  final void addSession(final String name, final long sessionStartTime) {
    if (sessions == null) {
      sessions = new ArrayList();
    }

    if (sessions.size() > 0) {
      final SessionEntry entry = (SessionEntry) sessions.get(sessions.size() - 1);
      // A session counts as open when either its start or its end time is 0.
      final boolean sessionClosed = entry.startTime != 0 && entry.endTime != 0;

      // Starting again the session that is already open does nothing, so names that repeat while a
      // session is open do not add entries.
      if (!sessionClosed && name.equals(entry.name)) {
        return;
      }

      if (!sessionClosed) {
        // The previous open session is closed at the new session's start time, so sessions never
        // overlap.
        entry.setEndTime(sessionStartTime);
      }
    }

    // name must be non-null whenever a previous session exists, or name.equals throws.
    sessions.add(new SessionEntry(name, sessionStartTime));
  }

  @Override
  public final Map<String, Object> convertToMap() {
    final Map<String, Object> map = new HashMap<String, Object>();

    map.put((decryptString((byte) (encodedTable[0] - 1), (byte) (encodedTable[0] - 1), (short) (encodedTable[0] - 1 | 0x5e))), startTime);
    map.put(decryptString((byte) (encodedTable[0] - 1), (byte) encodedTable[11], (short) (mask & 0x1c3)), endTime);

    // The sessions key is included only once a session has been added. An empty list is still
    // written as an empty list.
    switch (sessions != null ? 1 : 0) {
      case 0: {
        break;
      }
      default: {
        final ArrayList sessionsData = new ArrayList();

        for (final Object session : sessions) {
          final SessionEntry sessionEntry = (SessionEntry) session;

          sessionsData.add(sessionEntry.convertToMap());
        }

        map.put(decryptString((byte) encodedTable[38], (byte) encodedTable[38], (short) 145), sessionsData);
        break;
      }
    }

    // Only a check; the map is returned unchanged.
    switch (endTime < startTime ? '_' : 'A') {
      case 'A':
        break;
      default:
        decryptString((byte) (encodedTable[22] + 1), (byte) encodedTable[17], (short) (encodedTable[17] | 0x56));
        break;
    }

    return map;
  }

  @Override
  public final boolean equals(final Object o) {
    boolean result = true;

    if (this != o) {
      if (o != null && getClass() == o.getClass()) {
        final SessionTracker that = (SessionTracker) o;

        if (startTime != that.startTime) {
          result = false;
        } else if (endTime != that.endTime) {
          result = false;
        } else if (sessions != null) {
          result = sessions.equals(that.sessions);
        } else if (that.sessions != null) {
          result = false;
        }
      } else {
        result = false;
      }
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // Folds each long into an int in the same way as Long.hashCode, which keeps it consistent with
    // equals.
    int result = (int) (startTime ^ (startTime >>> 32));
    result = 31 * result + (int) (endTime ^ (endTime >>> 32));
    result = 31 * result + (sessions != null ? sessions.hashCode() : 0);

    return result;
  }

  // Each character is the previous one minus the next table entry minus 1
  private static String decryptString(final byte length, final int start, final short offset) {
    final byte[] table = encodedTable;
    final int size = length + 1;
    final byte[] decodedArray = new byte[size];
    final int last = size - 1;
    int decodingIndex = offset + 4;
    // Decoding: the first character is 115 - 2 * start. Each next character subtracts table[offset
    // + 4 + i] + 1, and the output is length + 1 bytes.
    int previousCharacter = 115 - start * 2;
    int counter = 0;
    while (true) {
      decodedArray[counter] = (byte) previousCharacter;
      if (counter == last) {
        return new String(decodedArray, 0).intern();
      }
      previousCharacter = previousCharacter - table[decodingIndex] - 1;
      decodingIndex++;
      counter++;
    }
  }

  private static void initEncodedTable() {
    encodedTable = new byte[] {
        1, 66, -71, -16, -10, -4, -5, 13, 16, -22, -5, 7, 22, -34, -9, 78, -2, 8, -77, 10, -19, -2, 50,
        -35, -18, 10, -14, 12, -12, -6, 88, -88, 13, -12, 11, 71, -70, -10, 9, 15, -22, -5, 7, 68, -29, 27, -84,
        -2, 18, -18, -3, 31, -22, -5, 7, 68, -13, -54, -3, -18, 10, -14, 12, -12, -6, 62, 20, -79, 82, -10, -4,
        -5, 13, 16, -22, -5, 7, 22, -34, -9, 78, -2, 8, -70, -10, 9, 15, -22, -5, 7, 68, -30, -1, 28, -6, -64,
        62, -74, -10, -4, -5, 13, 16, -22, -5, 7, 22, -34, -9, 78, -2, 8, -77, 10, -19, -2, 50, -35, -18, 10,
        -14, 12, -12, -6, 88, -88, 13, -12, 11, 71, -70, -10, 9, 15, -22, -5, 7, 68, -29, 27, -84, -2, 18, -18,
        -3, 31, -22, -5, 7, -3, -18, 10, -14, 12, -12, 10, 3, -15
    };
    mask = 125;
  }

  private static byte[] encodedTable;

  private static int mask;
}
