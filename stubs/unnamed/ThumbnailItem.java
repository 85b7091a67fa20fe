package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** Stand-in for an AdMob native-ad image (not served): its drawable, uri and scale (built with its size too). */
public class ThumbnailItem {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;

    public ThumbnailItem(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
    }
}
