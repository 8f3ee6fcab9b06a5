/*
 * Creates a new Scheduler on each get; the component caches one through DoubleCheck.
 */
package consent;

public final class SchedulerFactory implements Factory {
  @Override
  public final Object get() {
    return new Scheduler();
  }
}
