/*
 * Groups the application, the preferences, a ConsentRepository and an executor into one immutable
 * object.
 */
package consent;

import android.app.Application;

import java.util.concurrent.Executor;

public final class ConsentHandle {
  private final Application application;
  private final ConsentPreferences preferences;
  private final Executor executor;
  private final ConsentRepository repository;

  public ConsentHandle(
      Application application,
      ConsentPreferences preferences,
      ConsentRepository repository,
      Executor executor) {
    this.application = application;
    this.preferences = preferences;
    // The constructor takes the repository before the executor, and ConsentHandleFactory passes
    // them in that order.
    this.executor = executor;
    this.repository = repository;
  }
}
