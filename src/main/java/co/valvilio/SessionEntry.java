/*
 * A named session with start and end times that compares by value. equals and hashCode use the
 * name, which may be null, and both times. convertToMap copies the same three values into a new
 * map.
 */
package co.valvilio;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One named session of SessionTracker; an end time of 0 means it is still open.
 */
final class SessionEntry implements MapConvertible<String, Object>, Serializable {
  private static final long serialVersionUID = 1L;

  final String name;
  final long startTime;
  long endTime;

  SessionEntry(final String name, final long startTime) {
    this.name = name;
    this.startTime = startTime;
  }

  /**
   * Changes the results of equals and hashCode, so don't call it while the entry is a key in a
   * hash map or set.
   */
  void setEndTime(final long endTime) {
    this.endTime = endTime;
  }

  @Override
  public Map<String, Object> convertToMap() {
    final Map<String, Object> map = new HashMap<String, Object>();
    map.put("name", name);
    map.put("startTime", startTime);
    map.put("endTime", endTime);
    return map;
  }

  @Override
  public boolean equals(final Object o) {
    if (!(o instanceof SessionEntry)) {
      return false;
    }
    final SessionEntry that = (SessionEntry) o;
    return startTime == that.startTime && endTime == that.endTime
        && (name != null ? name.equals(that.name) : that.name == null);
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    // Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does, then
    // mixed in with multiplier 31.
    result = 31 * result + (int) (startTime ^ (startTime >>> 32));
    return 31 * result + (int) (endTime ^ (endTime >>> 32));
  }
}
