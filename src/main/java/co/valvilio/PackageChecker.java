/*
 * Holder for screen info. convertToMap copies the four fields into a new map under fixed keys, so
 * the caller can change the map without changing the object.
 */
package co.valvilio;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The screen info that DeviceInfoProvider builds: orientation label and sizes in inches.
 */
final class PackageChecker implements MapConvertible<String, Object>, Serializable {
  private static final long serialVersionUID = 1L;

  String orientation;
  double screenWidth;
  double screenHeight;
  double screenDiagonal;

  @Override
  public Map<String, Object> convertToMap() {
    final Map<String, Object> map = new HashMap<String, Object>();
    // The doubles are boxed as Double. HashMap accepts a null orientation.
    map.put("orientation", orientation);
    map.put("screenWidth", screenWidth);
    map.put("screenHeight", screenHeight);
    map.put("screenDiagonal", screenDiagonal);
    return map;
  }
}
