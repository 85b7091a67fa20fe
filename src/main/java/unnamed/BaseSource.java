/*
 * Tracks which listeners have prepared this source and which of them are enabled, and turns those
 * changes into hook calls for subclasses. The first prepareSource call binds the source to the
 * calling thread's looper and starts preparation through prepareSourceInternal. Later callers on
 * that looper get the stored timeline at once, if setTimeline has already supplied one.
 * onSourceEnabled and onSourceDisabled fire only when the enabled set moves between empty and
 * non-empty. When the last prepared listener leaves, releaseSource resets all state and calls
 * releaseSourceInternal.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.Timeline;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public abstract class BaseSource implements MediaSource {

    /**
     * Listeners that called prepareSource and have not yet released; an ArrayList keeps a
     * duplicate registration as a separate entry.
     */
    public final ArrayList<SourceListener> mediaSourceListeners = new ArrayList<>(1);
    /**
     * Subset of prepared listeners that are enabled; whether it is empty decides when the enable
     * and disable hooks run.
     */
    public final HashSet<SourceListener> enabledListeners = new HashSet<>(1);
    public final MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher();
    public final DrmEventListener.DrmEventDispatcher drmEventDispatcher = new DrmEventListener.DrmEventDispatcher();

    /**
     * Looper of the thread that first prepared the source; null means the source is unprepared.
     */
    public Looper playbackLooper;
    public Timeline timeline;


    @Override
    public final void releaseSource(SourceListener listener) {
        // Removes only the first occurrence, so a listener prepared twice must release twice.
        mediaSourceListeners.remove(listener);
        // Last listener gone: return to the unprepared state, so the next prepareSource binds a
        // looper again and calls prepareSourceInternal again.
        if (mediaSourceListeners.isEmpty()) {
            playbackLooper = null;
            timeline = null;
            enabledListeners.clear();
            releaseSourceInternal();
        } else {
            // Other listeners remain, so this one is only disabled; that may still call
            // onSourceDisabled if it was the last enabled listener.
            removeEnabledListener(listener);
        }
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        Objects.requireNonNull(eventDispatcher);
        eventDispatcher.listenerAndHandlers.add(
                new MediaSourceEventListener.EventDispatcher.ListenerAndHandler(handler, eventListener));
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        for (MediaSourceEventListener.EventDispatcher.ListenerAndHandler listenerAndHandler
                : eventDispatcher.listenerAndHandlers) {
            // Matches by reference identity, not equals.
            if (listenerAndHandler.listener == eventListener) {
                eventDispatcher.listenerAndHandlers.remove(listenerAndHandler);
            }
        }
    }

    @Override
    public final void removeEnabledListener(SourceListener listener) {
        // The prior emptiness is recorded so that the hook fires only on a non-empty to empty
        // change; removing an absent listener from a non-empty set does nothing.
        boolean wasDisabled = enabledListeners.isEmpty();
        enabledListeners.remove(listener);
        if (!wasDisabled && enabledListeners.isEmpty()) {
            onSourceDisabled();
        }
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmEventListener drmEventListener) {
        DrmEventListener.DrmEventDispatcher drmEventDispatcher = this.drmEventDispatcher;
        Objects.requireNonNull(drmEventDispatcher);
        drmEventDispatcher.listenerAndHandlers.add(
                new DrmEventListener.DrmEventDispatcher.ListenerAndHandler(handler, drmEventListener));
    }

    @Override
    public final void prepareSource(SourceListener listener, TransferListener transferRequest) {
        Looper looper = Looper.myLooper();
        Looper playbackLooper = this.playbackLooper;
        // Every prepare must run on the looper of the first one; otherwise checkArgument throws
        // IllegalArgumentException.
        Assertions.checkArgument(playbackLooper == null || playbackLooper == looper);
        Timeline timeline = this.timeline;
        mediaSourceListeners.add(listener);
        // First preparation: the listener is enabled directly, without onSourceEnabled, and the
        // timeline arrives later through setTimeline.
        if (playbackLooper == null) {
            this.playbackLooper = looper;
            enabledListeners.add(listener);
            prepareSourceInternal(transferRequest);
        } else if (timeline != null) {
            enableListener(listener);
            listener.onSourceInfoChanged(this, timeline);
        }
    }

    @Override
    public final void enableListener(SourceListener listener) {
        // Enabling requires a prepared source; otherwise this throws NullPointerException.
        Objects.requireNonNull(playbackLooper);
        boolean wasDisabled = enabledListeners.isEmpty();
        enabledListeners.add(listener);
        if (wasDisabled) {
            onSourceEnabled();
        }
    }

    // The period id is not used; the dispatcher is always created for window 0 without offset.
    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(
            MediaPeriodId mediaPeriodId) {
        return eventDispatcher.withParameters(0, null, 0L);
    }

    /**
     * Caches the timeline for later prepareSource callers and pushes it to every prepared
     * listener, enabled or not.
     */
    public final void setTimeline(Timeline timeline) {
        this.timeline = timeline;
        for (SourceListener listener : mediaSourceListeners) {
            listener.onSourceInfoChanged(this, timeline);
        }
    }

    @Override
    public boolean isSingleWindow() {
        return MediaSourceDefaults.isSingleWindow(this);
    }

    @Override
    public Timeline getInitialTimeline() {
        return MediaSourceDefaults.getInitialTimeline(this);
    }

    /**
     * Hook run when the enabled set becomes empty; no-op by default.
     */
    public void onSourceDisabled() {}

    /**
     * Hook run when the enabled set stops being empty after a later enable; no-op by default.
     */
    public void onSourceEnabled() {}

    /**
     * Runs when the source goes from unprepared to prepared, on the looper thread; subclasses
     * report the result through setTimeline.
     */
    public abstract void prepareSourceInternal(TransferListener transferRequest);

    /**
     * Runs once the last prepared listener has released, after the state is cleared.
     */
    public abstract void releaseSourceInternal();
}
