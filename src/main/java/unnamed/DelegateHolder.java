/*
 * Holds one Delegate, fixed at construction, exposed as a DelegateAware.
 */
package unnamed;

public final class DelegateHolder implements DelegateAware {

  public final Delegate delegate;

  public DelegateHolder(Delegate delegate) {
    this.delegate = delegate;
  }

}
