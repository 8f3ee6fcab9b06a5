/*
 * Gives out a new ConsentToken on every get call, each tied to the same component through its self
 * reference, with nothing cached.
 */
package consent;

final class ComponentProvider implements Provider {
  final ConsentComponentImpl component;

  ComponentProvider(ConsentComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    ConsentComponentImpl component = this.component;
    return new ConsentToken(ConsentComponentImpl.selfOf(component), null);
  }
}
