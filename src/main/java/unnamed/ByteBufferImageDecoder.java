package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements DataDecoder {
    public final SourceBitmapDecoder decoder = new SourceBitmapDecoder();

    @Override
    public boolean canHandle(Object data, DecodeOptions options) {
        // Every input is accepted here. decode then casts to ByteBuffer, so any other type throws
        // ClassCastException.
        return true;
    }

    @Override
    public DecodedResource decode(Object data, int width, int height, DecodeOptions options) throws IOException {
        return this.decoder.decode(ImageDecoder.createSource((ByteBuffer) data), width, height, options);
    }
}
