package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.util.Objects;

public class ResourceDrawableDecoder<DataType> implements DataDecoder<DataType, BitmapDrawable> {

  public final DataDecoder<DataType, Bitmap> decoder;
  public final Resources resources;

  public ResourceDrawableDecoder(Resources resources, DataDecoder<DataType, Bitmap> decoder) {
    // A null Resources throws here rather than later at decode time.
    this.resources = Objects.requireNonNull(resources, "Argument must not be null");
    this.decoder = decoder;
  }

  @Override
  public boolean handles(DataType source, DecodeOptions options) throws IOException {
    // Support is decided entirely by the wrapped bitmap decoder.
    return decoder.handles(source, options);
  }

  @Override
  public DecodedResource<BitmapDrawable> decode(
      DataType source, int width, int height, DecodeOptions options) throws IOException {
    // The bitmap resource is wrapped together with resources instead of being turned into a
    // drawable here.
    DecodedResource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
    return LazyDrawableResource.obtain(resources, bitmapResource);
  }
}
