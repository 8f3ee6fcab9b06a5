/*
 * Holds the one BackgroundExecutorFactory that the component passes to several factories.
 */
package consent;

abstract class ExecutorModule {
  static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();
}
