/*
 * Track sink that takes in sample data and discards it. The format and sample metadata are
 * ignored. Reads land in one reused scratch buffer whose contents are overwritten on every call
 * and never read, so the only effect is advancing the input. readSample and consumeSampleData
 * delegate to TrackSinkDefaults, passing this sink.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class PassthroughSink implements TrackSink {
  /**
   * Fixed at 4096 bytes, which caps how much a single readInto call can skip.
   */
  public final byte[] buffer;

  public PassthroughSink() {
    this.buffer = new byte[4096];
  }

  @Override
  public void setFormat(Format format) {
  }

  @Override
  public int readInto(SampleInput input, int size, boolean max, int maxValue) throws AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    // A larger request is capped, so a size of 10000 skips at most 4096 bytes in this call, and
    // the return value says how many bytes were actually dropped.
    int min = Math.min(buffer.length, size);
    int bytesRead = input.read(buffer, 0, min);
    // -1 means the input has ended. With max set, -1 is passed back to the caller; otherwise the
    // early end is an error and EOFException is thrown.
    if (bytesRead == -1) {
      if (max) {
        return -1;
      } else {
        throw new EOFException();
      }
    }
    return bytesRead;
  }

  @Override
  public void appendSampleData(ParsableByteArray data, int length, int part) {
    // Skips the data without keeping it.
    data.setPosition(data.getPosition() + length);
  }

  @Override
  public int readSample(SampleInput input, int size, boolean max) throws AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    return TrackSinkDefaults.readSample(this, input, size, max);
  }

  @Override
  public void consumeSampleData(ParsableByteArray data, int length) {
    TrackSinkDefaults.consumeSampleData(this, data, length);
  }

  @Override
  public void writeSampleMetadata(long timeUs, int flags, int size, int total, TrackSink.CryptoData cryptoData) {
  }
}
