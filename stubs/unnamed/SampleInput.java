// Stand-in for ExoPlayer 2.14's DataReader (served as com.google.android.exoplayer2.upstream.DataReader,
// whose read throws IOException; the residue names the IOExceptions of the served data sources
// instead): what the residue's extractor input and sample sinks read from.
package unnamed;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

/** Reads bytes from a media stream. */
public interface SampleInput {

    /**
     * Reads up to length bytes into buffer at offset; returns how many were read, or -1 at the end of
     * the input.
     */
    int read(byte[] buffer, int offset, int length) throws AssetDataSource.AssetDataSourceException,
        ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
        HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
        UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;
}
