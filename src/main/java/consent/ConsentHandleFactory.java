/*
 * Creates a new ConsentHandle on each get from the application, preferences and repository
 * providers, plus the shared background executor.
 */
package consent;

import android.app.Application;

import java.util.concurrent.Executor;

public final class ConsentHandleFactory implements Factory {
  private final Provider applicationProvider;
  private final Provider preferencesProvider;
  private final Provider repositoryProvider;

  public ConsentHandleFactory(
      Provider applicationProvider,
      Provider preferencesProvider,
      Provider repositoryProvider,
      Provider executorFactory) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final ConsentHandle get() {
    Application application = (Application) applicationProvider.get();
    ConsentPreferences preferences = (ConsentPreferences) preferencesProvider.get();
    // In the component this provider is the DoubleCheck-wrapped ConsentRepositoryFactory, so every
    // handle shares one repository.
    ConsentRepository repository = (ConsentRepository) repositoryProvider.get();
    // All handles get the same process-wide executor, so their work runs on one thread.
    Executor executor = BackgroundExecutorFactory.provideBackgroundExecutor();
    return new ConsentHandle(application, preferences, repository, executor);
  }
}
