package co.valvilio;

/**
 * A job to run once, delay milliseconds from when it is scheduled; the name tells jobs apart.
 */
final class JobSpec {
  final long delay;
  final String name;

  JobSpec(final long delay, final String name) {
    this.delay = delay;
    this.name = name;
  }
}
