/*
 * Holds the state behind the consent info interface: two lock objects, two loading flags, the
 * request parameters, and the preferences, form and updater it was built with.
 */
package consent;

public final class ConsentInformation implements consentapi.ConsentInfo {
  private final Object lock;
  private final Object stateLock;
  private boolean loadingInProgress;
  private boolean loaded;
  private consentapi.RequestParameters requestParameters;
  private final ConsentPreferences preferences;
  private final ConsentForm formState;
  private final ExecutorSupplier updater;

  public ConsentInformation(
      ConsentPreferences preferences, ConsentForm formState, ExecutorSupplier updater) {
    this.lock = new Object();
    this.stateLock = new Object();
    // Both flags start false, and the parameters start as whatever an untouched RequestParameters
    // builder produces.
    this.loadingInProgress = false;
    this.loaded = false;
    this.requestParameters = new consentapi.RequestParameters.Builder().build();
    this.preferences = preferences;
    this.formState = formState;
    this.updater = updater;
  }
}
