package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** Stand-in for an AdMob-shaded Guava FutureCallback (not served under this name): the served Guava FutureCallback under the residue's name. */
public interface ResultCallback<V> extends FutureCallback<V> {
}
