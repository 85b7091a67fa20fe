// Stand-in for jaudiotagger's org.jaudiotagger.audio.AudioFileIO (not served), under the name the
// app's song-details sheet uses. It reads the header through the platform's media APIs.
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Opens an audio file and reads its header (bit rate, sample rate, format).
 */
public final class AudioFileIO {

    public static AudioFile read(File file) throws IOException {
        if (!file.canRead()) {
            throw new IOException("Cannot read " + file);
        }
        return new AudioFile(file, new AudioHeader(file.getAbsolutePath()));
    }
}
