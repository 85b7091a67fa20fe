/*
 * Captures a format, its decoder reuse evaluation and a dispatcher when built. On run it passes
 * the format and evaluation to G on the dispatcher's b, which is read at run time rather than at
 * construction.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.Format;

public final class FormatReadyRunnable implements Runnable {
    public final Format format;
    public final DecoderReuseEvaluation evaluation;
    public final g21.a dispatcher;

    @Override
    public final void run() {
        g21.a dispatcher = this.dispatcher;
        Format format = this.format;
        DecoderReuseEvaluation evaluation = this.evaluation;
        g21 listener = dispatcher.b;
        int i = Util.SDK_INT;
        listener.G(format, evaluation);
    }

    public FormatReadyRunnable(g21.a dispatcher, Format format, DecoderReuseEvaluation evaluation) {
        this.dispatcher = dispatcher;
        this.format = format;
        this.evaluation = evaluation;
    }
}
