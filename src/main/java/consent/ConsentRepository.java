/*
 * Holds a ConsentCache together with the application context taken from the given Application.
 */
package consent;

import android.app.Application;
import android.content.Context;

public final class ConsentRepository {
  private final ConsentCache cache;
  private final Context context;

  ConsentRepository(Application application, ConsentCache cache) {
    this.cache = cache;
    this.context = application.getApplicationContext();
  }
}
