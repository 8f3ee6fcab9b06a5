/*
 * Supplies the single shared background executor from ConsentExecutors, and throws
 * NullPointerException if that static field is null.
 */
package consent;

import java.util.concurrent.Executor;

public final class BackgroundExecutorFactory implements Factory {
  public static Executor provideBackgroundExecutor() {
    Executor executor = ConsentExecutors.BACKGROUND_EXECUTOR;
    Preconditions.checkNotNull(executor);
    return executor;
  }

  @Override
  public final Object get() {
    return provideBackgroundExecutor();
  }
}
