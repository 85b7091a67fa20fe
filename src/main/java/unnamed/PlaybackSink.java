package unnamed;

import com.google.android.exoplayer2.ParserException;

/**
 * Receives byte data in chunks. consume may throw ParserException.
 */
public interface PlaybackSink {
  void consume(ParsableByteArray data) throws ParserException;

  void reset();

  void finish();

  void configure(PlaybackFormat output, TrackMapper.Options mapper);

  void seek(long position, int offset);
}
