/*
 * An immutable list that reads only the first count slots of its backing array, and keeps that
 * count apart from the array length.
 */
package consent;

import java.util.Objects;

final class RegularImmutableList extends ImmutableList {
  /**
   * One shared empty list with a zero-length array.
   */
  static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
  final transient Object[] elements;
  private final transient int count;

  RegularImmutableList(Object[] elements, int count) {
    this.elements = elements;
    this.count = count;
  }

  @Override
  public final Object get(int index) {
    // The index is checked against count, not against the array length, before the slot is read.
    IndexChecks.checkIndex(index, this.count, "index");
    Object element = elements[index];
    // Throws NullPointerException if a slot inside count is null.
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  final int copyInto(Object[] dst, int offset) {
    Object[] src = elements;
    int length = count;
    System.arraycopy(src, 0, dst, 0, length);
    return length;
  }

  @Override
  final int internalSize() {
    return count;
  }

  @Override
  final int startIndex() {
    return 0;
  }

  @Override
  final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int size() {
    return count;
  }
}
