package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** Stand-in for an AdMob native-ad image (not served): its drawable, uri, scale and size. */
public class ThumbnailItem {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public ThumbnailItem(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
