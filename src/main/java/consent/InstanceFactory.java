/*
 * Returns one fixed object from every get, so it needs no DoubleCheck wrapper; the of method
 * rejects null with a NullPointerException.
 */
package consent;

public final class InstanceFactory implements Factory {
  private final Object instance;

  private InstanceFactory(Object instance) {
    this.instance = instance;
  }

  public static Factory of(Object instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceFactory(instance);
  }

  @Override
  public final Object get() {
    return instance;
  }
}
