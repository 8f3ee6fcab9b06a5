/*
 * Wires the consent dependency graph when the component is built and hands out its
 * ConsentInformation. Each provider is built from providers assigned above it, so the assignment
 * order must follow the dependencies. Providers wrapped in DoubleCheck yield one shared instance
 * per component, and the rest build a new object on each get. Beyond the providers themselves,
 * graph objects are created only when they are pulled through informationProvider.
 */
package consent;

import android.app.Application;

final class ConsentComponentImpl extends ConsentComponent {
  private final ConsentComponentImpl self;
  final Provider applicationProvider;
  final Provider preferencesProvider;
  final Provider schedulerProvider;
  final Provider componentProvider;
  final Provider updaterProvider;
  final Provider stateProvider;
  final Provider handleProvider;
  final Provider cacheProvider;
  final Provider contextProvider;
  final Provider repositoryProvider;
  final Provider bundleProvider;
  final Provider formProvider;
  final Provider informationProvider;

  ConsentComponentImpl(Application application) {
    this.self = this;
    applicationProvider = InstanceFactory.of(application);
    preferencesProvider = DoubleCheck.of(new ConsentPreferencesFactory(applicationProvider));
    schedulerProvider = DoubleCheck.of(ConsentSchedulerModule.INSTANCE);
    // Passing this during construction works because ComponentProvider only stores the reference,
    // and its get runs later.
    componentProvider = new ComponentProvider(this);
    BackgroundExecutorFactory backgroundExecutorFactory = ExecutorModule.INSTANCE;
    updaterProvider =
        DoubleCheck.of(new ExecutorSupplierFactory(componentProvider, backgroundExecutorFactory));
    stateProvider = new ConsentFormStateFactory(applicationProvider, preferencesProvider);
    handleProvider = DoubleCheck.of(new ExecutorFactory(backgroundExecutorFactory));
    cacheProvider = DoubleCheck.of(new ConsentCacheFactory(applicationProvider));
    contextProvider =
        DoubleCheck.of(new ConsentRepositoryFactory(applicationProvider, cacheProvider));
    // Yields a new ConsentHandle on each get, using the cached ConsentRepository from
    // contextProvider.
    repositoryProvider =
        new ConsentHandleFactory(
            applicationProvider, preferencesProvider, contextProvider, backgroundExecutorFactory);
    // handleProvider fills the bundle's executor slot with the cached ExecutorHolder, and
    // repositoryProvider fills its handle slot.
    bundleProvider =
        new ConsentBundleFactory(handleProvider, repositoryProvider, preferencesProvider);
    MainHandlerFactory handlerModule = HandlerModule.INSTANCE;
    formProvider =
        new ConsentFactory(
            applicationProvider,
            schedulerProvider,
            handlerModule,
            backgroundExecutorFactory,
            preferencesProvider,
            updaterProvider,
            stateProvider,
            bundleProvider,
            handleProvider);
    informationProvider =
        DoubleCheck.of(
            new ConsentInformationFactory(preferencesProvider, formProvider, updaterProvider));
  }

  static ConsentComponentImpl selfOf(ConsentComponentImpl component) {
    return component.self;
  }

  @Override
  public final ConsentInformation consentInformation() {
    // informationProvider wraps ConsentInformationFactory in DoubleCheck, so every call returns
    // the same ConsentInformation.
    return (ConsentInformation) informationProvider.get();
  }
}
