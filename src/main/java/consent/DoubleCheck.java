/*
 * Wraps a provider so that its first result is computed once and then returned to every caller.
 * Reads use a volatile field as the fast path, and the first computation takes a synchronized slow
 * path.
 */
package consent;

public final class DoubleCheck implements Provider {
  /**
   * A private sentinel, so a null result from the delegate can still be cached.
   */
  private static final Object UNINITIALIZED = new Object();
  private volatile Object instance = UNINITIALIZED;
  private volatile Provider provider;

  private DoubleCheck(Provider provider) {
    this.provider = provider;
  }

  public static Provider of(Provider provider) {
    // An existing DoubleCheck is returned as is, which avoids adding a second lock layer.
    return provider instanceof DoubleCheck ? provider : new DoubleCheck(provider);
  }

  private synchronized Object resolve() {
    Object currentValue = this.instance;
    Object uninitialized = UNINITIALIZED;
    if (currentValue == uninitialized) {
      Object newValue = provider.get();
      // A reentrant call made by the delegate on this thread may already have stored a value; a
      // different result means a cycle, so the call fails.
      Object existingValue = this.instance;
      if (existingValue != uninitialized && existingValue != newValue) {
        throw new IllegalStateException(
            "Scoped provider was invoked recursively returning different results: "
                + existingValue
                + " & "
                + newValue
                + ". This is likely due to a circular dependency.");
      }
      this.instance = newValue;
      // The delegate is no longer needed once the value is cached.
      provider = null;
      return newValue;
    }
    return currentValue;
  }

  @Override
  public final Object get() {
    Object currentValue = this.instance;
    return currentValue == UNINITIALIZED ? resolve() : currentValue;
  }
}
