// Stand-in for ExoPlayer 2.14's Cue (served as com.google.android.exoplayer2.text.Cue, but the
// constructor the residue calls is package-private there): a cue with the values it is built from.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/** One subtitle cue: text or a bitmap, and where and how large it is drawn. */
public final class SubtitleCue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final Layout.Alignment multiRowAlignment;

    public SubtitleCue(CharSequence text, Layout.Alignment textAlignment, Bitmap bitmap, float line,
        int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
        float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
        int verticalType, Layout.Alignment multiRowAlignment) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.multiRowAlignment = multiRowAlignment;
    }
}
