/*
 * A Supplier subtype with no added methods; the wiring code types its dependency fields with it.
 */
package consent;

public interface Provider extends Supplier {}
