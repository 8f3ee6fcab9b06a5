/*
 * A Provider subtype with no added methods, which the factory classes implement.
 */
package consent;

public interface Factory extends Provider {}
