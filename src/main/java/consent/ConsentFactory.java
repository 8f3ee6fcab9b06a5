/*
 * Builds a new ConsentForm on each get from nine dependencies. Seven come from the stored
 * providers, and the main handler and background executor come from their static provide methods.
 */
package consent;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ConsentFactory implements Factory {
  private final Provider application;
  private final Provider cacheProvider;
  private final Provider preferencesProvider;
  private final Provider formStateProvider;
  private final Provider formStateFactory;
  private final Provider bundleFactory;
  private final Provider executorHolder;

  public ConsentFactory(
      Provider application,
      Provider cacheProvider,
      Provider mainHandlerFactory,
      Provider backgroundExecutorFactory,
      Provider preferencesProvider,
      Provider formStateProvider,
      Provider formStateFactory,
      Provider bundleFactory,
      Provider executorHolder) {
    this.application = application;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.formStateProvider = formStateProvider;
    this.formStateFactory = formStateFactory;
    this.bundleFactory = bundleFactory;
    this.executorHolder = executorHolder;
  }

  @Override
  public final ConsentForm get() {
    Application application = (Application) this.application.get();
    // In the component this provider is the cached scheduler, so every form shares one Scheduler.
    Scheduler scheduler = (Scheduler) cacheProvider.get();
    Handler handler = MainHandlerFactory.provideMainHandler();
    Executor executor = BackgroundExecutorFactory.provideBackgroundExecutor();
    ConsentPreferences preferences = (ConsentPreferences) preferencesProvider.get();
    // formStateProvider holds the cached ExecutorSupplier, while formStateFactory below produces
    // the form state itself.
    ExecutorSupplier updater = (ExecutorSupplier) formStateProvider.get();
    // These two casts need the bare factory types, so a DoubleCheck or other Provider here throws
    // ClassCastException. Each call builds a fresh ConsentFormState and ConsentBundle, and the
    // bundle builds a fresh ConsentHandle.
    ConsentFormState formState = ((ConsentFormStateFactory) formStateFactory).get();
    ConsentBundle bundle = ((ConsentBundleFactory) bundleFactory).get();
    ExecutorHolder holder = (ExecutorHolder) executorHolder.get();
    return new ConsentForm(
        application, scheduler, handler, executor, preferences, updater, formState, bundle, holder);
  }
}
