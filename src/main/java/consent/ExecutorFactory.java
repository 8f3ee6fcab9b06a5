/*
 * Wraps the shared background executor in a new ExecutorHolder on each get; the component caches
 * the result with DoubleCheck.
 */
package consent;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory {
  public ExecutorFactory(Provider backgroundExecutorProvider) {}

  @Override
  public final Object get() {
    Executor executor = BackgroundExecutorFactory.provideBackgroundExecutor();
    return new ExecutorHolder(executor);
  }
}
