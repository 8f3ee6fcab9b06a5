/*
 * Supplies the shared main-thread Handler from ConsentExecutors, and throws NullPointerException
 * if it is null.
 */
package consent;

import android.os.Handler;

public final class MainHandlerFactory implements Factory {
  public static Handler provideMainHandler() {
    Handler handler = ConsentExecutors.MAIN_HANDLER;
    Preconditions.checkNotNull(handler);
    return handler;
  }

  @Override
  public final Object get() {
    return provideMainHandler();
  }
}
