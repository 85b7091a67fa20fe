/*
 * A Glide bitmap transformation that shrinks an image to fit inside the requested box while
 * keeping its aspect ratio, and leaves images that already fit untouched.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import android.graphics.Bitmap;
import android.graphics.Paint;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BitmapTransformation {
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        // A 100x50 bitmap with a 200x200 target fits on both sides and is returned as is; a
        // 400x100 one is scaled down by the library helper.
        if (bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            return bitmap;
        }
        return TransformationUtils.centerInside(bitmapPool, bitmap, width, height);
    }

    @Override
    public boolean equals(Object obj) {
        // All instances are equal and share one hash and one cache key, since the transformation
        // has no parameters.
        return obj instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        return -670243078;
    }
}
