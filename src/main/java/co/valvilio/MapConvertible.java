package co.valvilio;

import java.util.Map;

/**
 * A value that can be written out as a map, e.g. for a JSON upload.
 */
interface MapConvertible<K, V> {
  Map<K, V> convertToMap();
}
