/*
 * Null checks for the wiring: checkNotNull returns its argument or throws NullPointerException.
 * checkBuilderRequirement throws IllegalStateException naming the missing class, for example
 * "android.app.Application must be set".
 */
package consent;

public abstract class Preconditions {
  public static Object checkNotNull(Object reference) {
    if (reference == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    } else {
      return reference;
    }
  }

  public static void checkBuilderRequirement(Object builder, Class clazz) {
    if (builder == null) {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }
}
