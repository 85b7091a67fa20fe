package unnamed;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.source.SampleStream;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/** A {@link SampleStream} that reports the end of the stream on the first read. */
public final class EmptySampleStream implements SampleStream {

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() {}

  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    return 0;
  }

}
