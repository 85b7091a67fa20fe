/*
 * Adapts a bitmap decoder into a BitmapDrawable decoder. handles defers entirely to the wrapped
 * decoder, while decode runs it and wraps the bitmap result with the given Resources.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.util.Objects;

public class ResourceDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {

  public final ResourceDecoder<DataType, Bitmap> decoder;
  public final Resources resources;

  public ResourceDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
    // A null Resources throws NullPointerException with this message; the wrapped decoder is not
    // checked.
    this.resources = Objects.requireNonNull(resources, "Argument must not be null");
    this.decoder = decoder;
  }

  @Override
  public boolean handles(DataType source, Options options) throws IOException {
    return decoder.handles(source, options);
  }

  @Override
  public Resource<BitmapDrawable> decode(
      DataType source, int width, int height, Options options) throws IOException {
    Resource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
    // LazyBitmapDrawableResource creates the drawable only when it is requested; a null bitmap
    // resource yields null.
    return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
  }
}
