/*
 * Ties each token to the component that created it through ComponentProvider.
 */
package consent;

final class ConsentToken {
  private final ConsentComponentImpl component;

  ConsentToken(ConsentComponentImpl component, ConstructorMarker marker) {
    this.component = component;
  }
}
