package co.valvilio;

/**
 * Fixed names of the SDK.
 */
final class Config {
  /** Key of the SDK's request queue. */
  static final String QUEUE_ID = "co.valvilio";

  private Config() {
  }
}
