/*
 * Creates a new ConsentCache from the provided Application on every get; the component wraps this
 * factory in DoubleCheck, so it shares one cache.
 */
package consent;

import android.app.Application;

public final class ConsentCacheFactory implements Factory {
  private final Provider applicationProvider;

  public ConsentCacheFactory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    Application application = (Application) applicationProvider.get();
    return new ConsentCache(application);
  }
}
