package co.valvilio;

/**
 * A cached value read from the device: the value that {@link #loadScreenInfo()} builds is what
 * {@link CachedStore} stores.
 */
abstract class BaseProvider extends CachedStore<MapConvertible> {

  abstract int getVersion();

  abstract MapConvertible loadScreenInfo();

  final ContextHolder getContextHolder() {
    return new ContextHolder(getContext());
  }

  @Override
  final MapConvertible fetchValue() {
    return loadScreenInfo();
  }
}
