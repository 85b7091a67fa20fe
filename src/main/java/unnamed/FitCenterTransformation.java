/*
 * Glide bitmap transformation that scales an image to fit within outWidth by outHeight, keeping
 * its aspect ratio, through TransformationUtils.fitCenter.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/** Scales images so that they fit centered within the given bounds. */
public class FitCenterTransformation extends BitmapTransformation {
  public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CHARSET);

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The fixed ID bytes make every instance write the same disk cache key, which agrees with
    // equals treating all instances as equal.
    messageDigest.update(ID_BYTES);
  }

  @Override
  public Bitmap transform(
      BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FitCenterTransformation;
  }

  @Override
  public int hashCode() {
    // A constant hash is consistent with equals, since any two FitCenterTransformation objects
    // compare equal.
    return 1572326941;
  }
}
