/*
 * Maps an ExoPlayer MediaItem to a MediaSource; implementers supply this single method.
 */
package unnamed;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

public interface Transformer2 {
    MediaSource convert(MediaItem mediaSource);
}
