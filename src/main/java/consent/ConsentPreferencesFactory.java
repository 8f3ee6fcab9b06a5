/*
 * Opens a new ConsentPreferences for the provided Application on each get; the component wraps
 * this factory in DoubleCheck, so the file is opened once.
 */
package consent;

import android.app.Application;

public final class ConsentPreferencesFactory implements Factory {
  private final Provider applicationProvider;

  public ConsentPreferencesFactory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    Application application = (Application) applicationProvider.get();
    return new ConsentPreferences(application);
  }
}
