package unnamed;

/** Stand-in for a library base class (not served): DefaultFragmentBase adds nothing to it. */
public class FragmentBase {
}
