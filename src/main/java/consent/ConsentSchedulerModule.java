/*
 * Holds the single SchedulerFactory, which the component wraps in DoubleCheck.
 */
package consent;

abstract class ConsentSchedulerModule {
  static final SchedulerFactory INSTANCE = new SchedulerFactory();
}
