/*
 * The one-method get contract underneath Provider and Factory.
 */
package consent;

public interface Supplier {
  Object get();
}
