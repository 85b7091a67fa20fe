// Stand-in for ExoPlayer 2.14's Cue (served as com.google.android.exoplayer2.text.Cue, but the
// constructor the residue calls is package-private there): a cue built from those values, of which the residue reads back only the text.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/** One subtitle cue: text or a bitmap, and where and how large it is drawn. */
public final class SubtitleCue {
    public final CharSequence text;

    public SubtitleCue(CharSequence text, Layout.Alignment textAlignment, Bitmap bitmap, float line,
        int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
        float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
        int verticalType, Layout.Alignment multiRowAlignment) {
        // Only text is kept, unlike ExoPlayer's Cue, which keeps every argument as a field.
        this.text = text;
    }
}
