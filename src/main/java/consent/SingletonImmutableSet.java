/*
 * An immutable set holding exactly one non-null element, with its size, hash code and contains all
 * derived from that element alone.
 */
package consent;

import java.util.Iterator;

final class SingletonImmutableSet extends ImmutableSet {
  final transient Object element;

  SingletonImmutableSet(Object element) {
    // getClass on null throws NullPointerException, so a null element is rejected here.
    element.getClass();
    this.element = element;
  }

  @Override
  public final boolean contains(Object object) {
    return element.equals(object);
  }

  @Override
  final int copyInto(Object[] dst, int offset) {
    // Writes only dst[0] and returns 1, the number of elements copied.
    dst[0] = element;
    return 1;
  }

  @Override
  public final int hashCode() {
    return element.hashCode();
  }

  @Override
  public final Iterator iterator() {
    return new SingletonIterator(element);
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final String toString() {
    return "[" + element.toString() + "]";
  }
}
