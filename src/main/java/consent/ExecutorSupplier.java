/*
 * Bundles a Supplier and an executor with two atomic slots that start null.
 */
package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorSupplier {
  private final AtomicReference updateCache;
  private final AtomicReference stateCache;
  private final Supplier supplier;
  private final Executor executor;

  /**
   * In the component the supplier is ComponentProvider, so each get on it yields a new
   * ConsentToken.
   */
  ExecutorSupplier(Supplier supplier, Executor executor) {
    this.updateCache = new AtomicReference();
    this.stateCache = new AtomicReference();
    this.supplier = supplier;
    this.executor = executor;
  }
}
