/*
 * Holds the single MainHandlerFactory, which the component passes along when it wires forms.
 */
package consent;

abstract class HandlerModule {
  static final MainHandlerFactory INSTANCE = new MainHandlerFactory();
}
