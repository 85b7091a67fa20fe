package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Loads rewarded ads: its listener, executor, the ad being loaded and the failure listeners of its components.
 */
public class RewardedAdLoader {
    public final AdLoadEventListener adListener;
    public final Executor executor;
    public final LoadState loadState = new LoadState();
    private final FailureListeners failureListeners = new FailureListeners();

    public RewardedAdLoader(AdLoadEventListener adListener, Executor executor) {
        this.adListener = adListener;
        this.executor = executor;
    }

    /** The component for a request; its failure listeners are the loader's. */
    public Component buildComponent(LoadRequest request) {
        return new Component(new Listeners(failureListeners));
    }

    /** The ad currently being loaded, if any. */
    public static final class LoadState {
        private PendingAd current;

        public PendingAd getCurrent() {
            return current;
        }
    }

    /** A component built for one request. */
    public static final class Component {
        private final Listeners listeners;

        Component(Listeners listeners) {
            this.listeners = listeners;
        }

        public Component eventComponent() {
            return this;
        }

        public Listeners listeners() {
            return listeners;
        }
    }

    /** The listener sets of a component. */
    public static final class Listeners {
        public final FailureListeners failureListeners;

        Listeners(FailureListeners failureListeners) {
            this.failureListeners = failureListeners;
        }
    }

    /** The listeners told of a failed load. */
    public static final class FailureListeners {
        private final List<AdFailureListener> listeners = new ArrayList<>();

        public void forEachListener(java.util.function.Consumer<AdFailureListener> action) {
            for (AdFailureListener listener : new ArrayList<>(listeners)) {
                action.accept(listener);
            }
        }
    }
}
