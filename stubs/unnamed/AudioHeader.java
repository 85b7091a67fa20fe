// Stand-in for jaudiotagger's org.jaudiotagger.audio.AudioHeader (not served). Values come from
// MediaMetadataRetriever (bit rate, mime type) and MediaExtractor (sample rate).
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * The header values of one audio file: bit rate in kb/s, sample rate in Hz and the format.
 */
public final class AudioHeader {
    public final String bitRate;
    public final String sampleRate;
    public final String format;

    public AudioHeader(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String bits = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            bitRate = bits == null ? "" : String.valueOf(Long.parseLong(bits) / 1000);
            String mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            format = mime == null ? "" : mime;
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            retriever.release();
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            String rate = "";
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                if (trackFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                    rate = String.valueOf(trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                    break;
                }
            }
            sampleRate = rate;
        } finally {
            extractor.release();
        }
    }

    public String getBitRate() {
        return bitRate;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public String getFormat() {
        return format;
    }
}
