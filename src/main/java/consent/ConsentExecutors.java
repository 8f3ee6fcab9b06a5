/*
 * Holds the shared main-thread Handler and the single background executor, both created once when
 * the class is first loaded.
 */
package consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class ConsentExecutors {
  public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
  public static final Executor BACKGROUND_EXECUTOR =
      new ConsentExecutor("Google consent worker");
}
