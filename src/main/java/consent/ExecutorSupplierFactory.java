/*
 * Creates an ExecutorSupplier from the stored supplier provider and the shared background
 * executor; the component caches the result, so there is one per component.
 */
package consent;

import java.util.concurrent.Executor;

public final class ExecutorSupplierFactory implements Factory {
  private final Provider supplierProvider;

  public ExecutorSupplierFactory(Provider supplierProvider, Provider executorProvider) {
    this.supplierProvider = supplierProvider;
  }

  @Override
  public final Object get() {
    Executor executor = BackgroundExecutorFactory.provideBackgroundExecutor();
    return new ExecutorSupplier(supplierProvider, executor);
  }
}
