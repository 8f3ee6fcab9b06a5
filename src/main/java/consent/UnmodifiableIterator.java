/*
 * Base iterator whose remove always throws UnsupportedOperationException, so subclasses supply
 * only traversal.
 */
package consent;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
  protected UnmodifiableIterator() {}

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
