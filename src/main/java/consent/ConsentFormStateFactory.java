/*
 * Makes a new ConsentFormState on every get from the application and preferences providers, with
 * no caching of its own.
 */
package consent;

import android.app.Application;

public final class ConsentFormStateFactory implements Factory {
  private final Provider applicationProvider;
  private final Provider preferencesProvider;

  public ConsentFormStateFactory(Provider applicationProvider, Provider preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * ConsentFactory calls this method directly after a cast, so it returns ConsentFormState rather
   * than Object.
   */
  @Override
  public final ConsentFormState get() {
    Application application = (Application) applicationProvider.get();
    ConsentPreferences preferences = (ConsentPreferences) preferencesProvider.get();
    return new ConsentFormState(application, preferences);
  }
}
