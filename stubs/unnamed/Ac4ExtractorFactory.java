// Stand-in for the FACTORY lambda of ExoPlayer 2.14's Ac4Extractor (served as
// com.google.android.exoplayer2.extractor.ts.Ac4Extractor.FACTORY), for the residue's copy of that
// extractor.
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/** Creates one residue Ac4Extractor per call. */
public final class Ac4ExtractorFactory implements ExtractorsFactory {
    public static final Ac4ExtractorFactory INSTANCE = new Ac4ExtractorFactory();

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[] {new Ac4Extractor()};
    }
}
