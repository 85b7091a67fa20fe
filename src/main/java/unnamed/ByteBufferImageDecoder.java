/*
 * Glide decoder that wraps the given ByteBuffer in an ImageDecoder source and hands it to
 * BitmapImageDecoderResourceDecoder, which produces the bitmap resource at the requested width and
 * height.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder {
    public final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    @Override
    public boolean handles(Object data, Options options) {
        // Accepts every input, but decode casts data to ByteBuffer, so any other type fails there
        // with ClassCastException.
        return true;
    }

    @Override
    public Resource decode(Object data, int width, int height, Options options) throws IOException {
        return this.decoder.decode(ImageDecoder.createSource((ByteBuffer) data), width, height, options);
    }
}
