/*
 * Pairs the Application with the consent preferences; ConsentFormStateFactory makes a new instance
 * for each form.
 */
package consent;

import android.app.Application;

final class ConsentFormState {
  private final Application application;
  private final ConsentPreferences preferences;

  ConsentFormState(Application application, ConsentPreferences preferences) {
    this.application = application;
    this.preferences = preferences;
  }
}
