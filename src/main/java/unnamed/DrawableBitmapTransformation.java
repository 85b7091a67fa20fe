/*
 * Applies a bitmap Transformation to a GifDrawable by running the delegate on the drawable's first
 * frame and giving the delegate to the drawable through setFrameTransformation. The GifDrawable
 * resource itself is returned unchanged. equals and hashCode follow the delegate, so two wrappers
 * around equal delegates count as the same transformation and produce the same disk cache key.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import java.util.Objects;

public class DrawableBitmapTransformation implements Transformation<GifDrawable> {
  public final Transformation<Bitmap> delegate;

  public DrawableBitmapTransformation(Transformation<Bitmap> delegate) {
    this.delegate = Objects.requireNonNull(delegate, "Argument must not be null");
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    delegate.updateDiskCacheKey(messageDigest);
  }

  @Override
  public Resource<GifDrawable> transform(
      Context context, Resource<GifDrawable> resource, int width, int height) {
    GifDrawable drawableResource = resource.get();
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Bitmap drawableBitmap = drawableResource.getFirstFrame();

    // The first frame is wrapped together with the bitmap pool, so the delegate can take it as a
    // Resource<Bitmap>.
    BitmapResource bitmapResource = new BitmapResource(drawableBitmap, bitmapPool);
    Resource<Bitmap> transformed = delegate.transform(context, bitmapResource, width, height);

    // The wrapper around the first frame is recycled only when the delegate returned a different
    // resource. If the delegate returned the same one, recycling it would free the bitmap that is
    // still about to be used.
    if (!bitmapResource.equals(transformed)) {
      bitmapResource.recycle();
    }

    Bitmap result = transformed.get();
    drawableResource.setFrameTransformation(delegate, result);

    return resource;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof DrawableBitmapTransformation) {
      DrawableBitmapTransformation other = (DrawableBitmapTransformation) obj;
      return delegate.equals(other.delegate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }
}
