package unnamed;

import com.google.common.base.CharMatcher;

/** Stand-in for Guava's CharMatcher under the residue's name: the served CharMatcher, unchanged. */
public abstract class CharFilter extends CharMatcher {
}
