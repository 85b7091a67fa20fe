package unnamed;

import com.google.common.base.Supplier;

/**
 * Stand-in for an AdMob internal request tracker (not served): the state that ResultListener2
 * completes, only the members the residue uses.
 */
public class RequestTracker {
    public Dependencies dependencies;
    public Object store;
    public Request request;
    public int state;
    public final ResultFuture<Object> future = new ResultFuture<>();

    /** Makes the given request the one to be loaded next. */
    public void reload(Request request) {
        this.request = request;
    }

    /** The tracker's dependencies: supplier hands out its clock. */
    public static class Dependencies {
        public final Supplier<?> supplier;

        public Dependencies(Supplier<?> supplier) {
            this.supplier = supplier;
        }
    }

    /** A tracked request, stored under its key. */
    public interface Request {
        Object key();
    }
}
