/*
 * Builds a new ConsentBundle on each get by pulling its three parts from the providers it was
 * given. Nothing is cached here, so whether parts are shared depends on whether each provider is
 * wrapped in DoubleCheck.
 */
package consent;

public final class ConsentBundleFactory implements Factory {
  private final Provider executorProvider;
  private final Provider handleProvider;
  private final Provider preferencesProvider;

  public ConsentBundleFactory(
      Provider executorProvider, Provider handleProvider, Provider preferencesProvider) {
    this.executorProvider = executorProvider;
    this.handleProvider = handleProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final ConsentBundle get() {
    ExecutorHolder executorHolder = (ExecutorHolder) executorProvider.get();
    // The cast requires handleProvider to be a bare ConsentHandleFactory, and wrapping it in
    // DoubleCheck would throw ClassCastException; each call builds a fresh ConsentHandle.
    ConsentHandle handle = ((ConsentHandleFactory) handleProvider).get();
    ConsentPreferences preferences = (ConsentPreferences) preferencesProvider.get();
    return new ConsentBundle(executorHolder, handle, preferences);
  }
}
