/*
 * Builds a ConsentRepository from the Application and the cache provider. In the component, both
 * this factory and ConsentCacheFactory sit behind DoubleCheck, so the one repository shares the
 * one cache.
 */
package consent;

import android.app.Application;

public final class ConsentRepositoryFactory implements Factory {
  private final Provider applicationProvider;
  private final Provider cacheProvider;

  public ConsentRepositoryFactory(Provider applicationProvider, Provider cacheProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    Application application = (Application) applicationProvider.get();
    ConsentCache cache = (ConsentCache) cacheProvider.get();
    return new ConsentRepository(application, cache);
  }
}
