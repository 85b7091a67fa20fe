// Stand-in for jaudiotagger's org.jaudiotagger.audio.AudioFile (not served): a file and its header.
package unnamed;

import java.io.File;

/**
 * An audio file with the header read from it.
 */
public final class AudioFile {
    public final File file;
    public final AudioHeader audioHeader;

    public AudioFile(File file, AudioHeader audioHeader) {
        this.file = file;
        this.audioHeader = audioHeader;
    }
}
