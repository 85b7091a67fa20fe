// Stand-in for ExoPlayer 2.14's VideoRendererEventListener (served as
// com.google.android.exoplayer2.video.VideoRendererEventListener, but its EventDispatcher keeps the
// listener private), under the short name the residue uses: only the members FormatReadyRunnable uses.
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/** Listens to video renderer events. */
public interface g21 {

    /** Called when the renderer's input format changes. */
    void G(Format format, DecoderReuseEvaluation evaluation);

    /** Holds the listener that events are dispatched to. */
    final class a {
        public final g21 b;

        public a(g21 listener) {
            this.b = listener;
        }
    }
}
