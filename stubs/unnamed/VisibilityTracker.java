package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for an AdMob internal (not served): the visible/paused state of an ad and its listeners, under one lock. */
public final class VisibilityTracker {
    public final Object lock = new Object();
    public boolean visible;
    public boolean paused;
    public final List<VisibilityListener> listeners = new CopyOnWriteArrayList<>();
}
