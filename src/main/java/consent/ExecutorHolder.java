/*
 * Carries the background executor as a single dependency value.
 */
package consent;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
  private final Executor executor;

  ExecutorHolder(Executor executor) {
    this.executor = executor;
  }
}
