// Stand-in for the format order of ExoPlayer 2.14's BaseTrackSelection (served only as a private
// lambda): highest bitrate first.
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.Comparator;

/** Orders formats by decreasing bitrate. */
public final class FormatComparator implements Comparator<Format> {
    public static final FormatComparator INSTANCE = new FormatComparator();

    @Override
    public int compare(Format first, Format second) {
        return second.bitrate - first.bitrate;
    }
}
