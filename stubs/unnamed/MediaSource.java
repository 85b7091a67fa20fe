// Stand-in for ExoPlayer 2.14's MediaSource (served as com.google.android.exoplayer2.source.MediaSource,
// whose methods take a MediaSourceCaller, not the residue's SourceListener): only the members the
// residue's BaseSource implements.
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;

/** A source of media that reports its timeline to the listeners that prepared it. */
public interface MediaSource {

    void prepareSource(SourceListener listener, TransferListener transferListener);

    void enableListener(SourceListener listener);

    void removeEnabledListener(SourceListener listener);

    void releaseSource(SourceListener listener);

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);

    void addDrmEventListener(Handler handler, DrmEventListener drmEventListener);

    /**
     * Abstract here; ExoPlayer's MediaSource defaults it to true.
     */
    boolean isSingleWindow();

    Timeline getInitialTimeline();
}
