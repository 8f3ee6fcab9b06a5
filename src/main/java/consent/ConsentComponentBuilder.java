/*
 * Collects the Application and turns it into a ConsentComponentImpl, refusing to build without
 * one.
 */
package consent;

import android.app.Application;

final class ConsentComponentBuilder {
  private Application application;

  ConsentComponentBuilder(ConstructorMarker marker) {}

  public final ConsentComponent build() {
    Preconditions.checkBuilderRequirement(application, Application.class);
    return new ConsentComponentImpl(application);
  }

  public final ConsentComponentBuilder setApplication(Application application) {
    // getClass on a null reference throws NullPointerException, so a null application is rejected
    // here.
    application.getClass();
    this.application = application;
    return this;
  }
}
