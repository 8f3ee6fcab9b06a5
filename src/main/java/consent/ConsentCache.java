/*
 * Holds six atomic slots, all null at first, together with the application-wide context taken from
 * the given Application.
 */
package consent;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentCache {
  private final AtomicReference informationCache = new AtomicReference();
  private final AtomicReference formCache = new AtomicReference();
  private final AtomicReference statusCache = new AtomicReference();
  private final AtomicReference handleCache = new AtomicReference();
  private final AtomicReference stateCache = new AtomicReference();
  private final AtomicReference requestCache = new AtomicReference();
  private final Context context;

  ConsentCache(Application application) {
    // Only the application context is stored; the Application reference itself is not kept.
    this.context = application.getApplicationContext();
  }
}
