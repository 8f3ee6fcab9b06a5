/*
 * Keeps one process-wide component, built lazily from the application context on the first create
 * call.
 */
package consent;

import android.app.Application;
import android.content.Context;

public abstract class ConsentComponent {
  private static ConsentComponent instance;

  public static ConsentComponent create(Context context) {
    // The class lock makes concurrent first calls build only one instance, and later calls ignore
    // their context and return the stored one.
    synchronized (ConsentComponent.class) {
      if (instance == null) {
        ConsentComponentBuilder builder = new ConsentComponentBuilder(null);
        builder.setApplication((Application) context.getApplicationContext());
        instance = builder.build();
      }
      return instance;
    }
  }

  public abstract ConsentInformation consentInformation();
}
