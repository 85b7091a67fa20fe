// Stand-in for ExoPlayer 2.14's TrackOutput (served as com.google.android.exoplayer2.extractor.TrackOutput,
// with other member names): the sink of one track's samples, as the residue's PassthroughSink
// implements it.
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

/** Receives the format, data and metadata of one track's samples. */
public interface TrackSink {

    /** The encryption of a sample; the residue passes it on without reading it. */
    final class CryptoData {
    }

    void setFormat(Format format);

    /** Reads up to size bytes of sample data; at the end of input returns -1 if max, else throws. */
    int readInto(SampleInput input, int size, boolean max, int part) throws AssetDataSource.AssetDataSourceException,
        ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
        HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
        UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    void appendSampleData(ParsableByteArray data, int length, int part);

    int readSample(SampleInput input, int size, boolean max) throws AssetDataSource.AssetDataSourceException,
        ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
        HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
        UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    void consumeSampleData(ParsableByteArray data, int length);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
