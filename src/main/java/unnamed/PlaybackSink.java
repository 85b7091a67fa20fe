/*
 * Contract for a reader fed by an ExoPlayer TS extractor. It is configured with an output and a
 * track id generator, consumes parsed byte chunks, and supports seek, reset and finish.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.ParserException;

public interface PlaybackSink {
  void consume(ParsableByteArray data) throws ParserException;

  void reset();

  void finish();

  void configure(ExtractorOutput output, TsPayloadReader.TrackIdGenerator mapper);

  void seek(long position, int offset);
}
