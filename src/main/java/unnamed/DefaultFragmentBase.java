/*
 * Concrete subclass of FragmentBase that adds nothing to it.
 */
package unnamed;

public class DefaultFragmentBase extends FragmentBase {

}
