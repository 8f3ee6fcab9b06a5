/*
 * Holds an ExecutorHolder, a ConsentHandle and the preferences together as one immutable value,
 * built anew by ConsentBundleFactory on each request.
 */
package consent;

final class ConsentBundle {
  private final ExecutorHolder executorHolder;
  private final ConsentHandle handle;
  private final ConsentPreferences preferences;

  ConsentBundle(
      ExecutorHolder executorHolder, ConsentHandle handle, ConsentPreferences preferences) {
    this.executorHolder = executorHolder;
    this.handle = handle;
    this.preferences = preferences;
  }
}
