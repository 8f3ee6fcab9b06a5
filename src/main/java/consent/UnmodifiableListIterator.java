/*
 * Extends the read-only iterator to list iteration: add and set, like remove, always throw
 * UnsupportedOperationException.
 */
package consent;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {
  protected UnmodifiableListIterator() {}

  @Override
  public final void add(Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object element) {
    throw new UnsupportedOperationException();
  }
}
