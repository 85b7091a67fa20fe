// Stand-in for the default-method bodies of ExoPlayer 2.14's TrackOutput (not served as a class): the
// short forms pass sample-data part 0 on to the full methods.
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

/** Default forms of TrackSink methods. */
public final class TrackSinkDefaults {

    private TrackSinkDefaults() {
    }

    public static int readSample(TrackSink sink, SampleInput input, int size, boolean max)
        throws AssetDataSource.AssetDataSourceException,
        ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
        HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
        UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return sink.readInto(input, size, max, 0);
    }

    public static void consumeSampleData(TrackSink sink, ParsableByteArray data, int length) {
        sink.appendSampleData(data, length, 0);
    }
}
