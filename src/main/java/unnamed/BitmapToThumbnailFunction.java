/*
 * Maps a bitmap into a ThumbnailItem, pairing it with a URI parsed from the stored path and the
 * ratio and size fixed at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class BitmapToThumbnailFunction implements ResultMapper {
    public final String path;
    public final double ratio;
    public final int width;
    public final int height;

    @Override
    public final Object apply(Object bitmap) {
        String path = this.path;
        double ratio = this.ratio;
        int width = this.width;
        int height = this.height;

        // The input must be a Bitmap, otherwise a ClassCastException is thrown; the drawable takes
        // its density from the system resources rather than the app's.
        Bitmap bitmap1 = (Bitmap) bitmap;
        Resources resources = Resources.getSystem();
        return new ThumbnailItem(new BitmapDrawable(resources, bitmap1), Uri.parse(path), ratio, width, height);
    }

    public BitmapToThumbnailFunction(String path, double ratio, int width, int height) {
        this.path = path;
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }
}
