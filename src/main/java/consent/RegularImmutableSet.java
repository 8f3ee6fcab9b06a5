/*
 * An immutable hash set that keeps its elements twice: in the elements array for iteration and
 * copying, and in an open-addressed table for contains. Its hash code is stored at construction,
 * not recomputed.
 */
package consent;

import java.util.Iterator;

final class RegularImmutableSet extends ImmutableSet {
  private static final Object[] EMPTY_ARRAY = new Object[0];
  static final RegularImmutableSet EMPTY_SET =
      new RegularImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
  final transient Object[] elements;
  private final transient int hashCodeValue;
  final transient Object[] table;
  /**
   * Each probe index is masked so it stays inside table; for example, with an eight-slot table a
   * mask of 7 wraps index 8 back to 0.
   */
  private final transient int mask;
  private final transient int size;

  RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
    this.elements = elements;
    this.hashCodeValue = hashCode;
    this.table = table;
    this.mask = mask;
    this.size = size;
  }

  @Override
  public final boolean contains(Object object) {
    // Null returns false before hashCode is called, which avoids a NullPointerException.
    if (object == null) {
      return false;
    }
    Object[] table = this.table;
    // Without this check, masking would index into a zero-length array and throw.
    if (table.length == 0) {
      return false;
    }
    // Open addressing with linear probing; an empty slot ends the search.
    for (int i = Hashing.smear(object.hashCode()); ; i++) {
      // With mask 7 and a smeared hash of 13, the probes visit slots 5, 6, 7 and then 0. The loop
      // ends only on a match or a null slot, so table must keep at least one empty slot.
      Object candidate = table[i & mask];
      if (candidate == null) {
        return false;
      }
      if (candidate.equals(object)) {
        return true;
      }
    }
  }

  @Override
  final int copyInto(Object[] dst, int offset) {
    Object[] src = elements;
    int length = size;
    System.arraycopy(src, 0, dst, 0, length);
    return length;
  }

  @Override
  public final int hashCode() {
    return hashCodeValue;
  }

  @Override
  final int internalSize() {
    return size;
  }

  @Override
  public final Iterator iterator() {
    // Iteration goes through the list view built from elements and starts at position 0.
    return asList().listIterator(0);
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
  final ImmutableList asImmutableList() {
    return ImmutableList.construct(elements, size);
  }

  @Override
  final boolean isPartialView() {
    return true;
  }

  @Override
  public final int size() {
    return size;
  }
}
