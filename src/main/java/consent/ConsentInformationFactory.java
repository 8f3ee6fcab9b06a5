/*
 * Builds a ConsentInformation from the cached preferences, a form from ConsentFactory and the
 * cached ExecutorSupplier. The component wraps this factory in DoubleCheck, so get normally runs
 * once.
 */
package consent;

public final class ConsentInformationFactory implements Factory {
  private final Provider preferencesProvider;
  private final Provider formStateProvider;
  private final Provider updaterProvider;

  public ConsentInformationFactory(
      Provider preferencesProvider, Provider formStateProvider, Provider updaterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.formStateProvider = formStateProvider;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public final Object get() {
    ConsentPreferences preferences = (ConsentPreferences) preferencesProvider.get();
    // The cast needs a bare ConsentFactory; each call makes a new ConsentForm with its own form
    // state and bundle.
    ConsentForm formState = ((ConsentFactory) formStateProvider).get();
    ExecutorSupplier updater = (ExecutorSupplier) updaterProvider.get();
    return new ConsentInformation(preferences, formState, updater);
  }
}
