/*
 * Glide decoder that turns an InputStream into a bitmap resource through a Downsampler. decode
 * makes sure the stream is a recyclable buffered stream, then wraps it in a pooled
 * exception-catching stream and a mark-enforcing stream. It passes callbacks that fix the buffer's
 * mark limit and raise any I/O error swallowed during reading. The pooled wrapper, and any buffer
 * created here, are released after each decode.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Queue;

public class StreamBitmapDecoder
implements ResourceDecoder {
    public final Downsampler downsampler;
    public final ArrayPool arrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool arrayPool) {
        this.downsampler = downsampler;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(Object source, Options options) {
        InputStream inputStream = (InputStream) source;
        // Every source is accepted; the only check is that the downsampler is set.
        Objects.requireNonNull(this.downsampler);
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        RecyclableBufferedInputStream bufferedStream;
        boolean ownsBufferedStream;
        // A stream that is already buffered is used as is, and whoever created it releases it.
        // Otherwise a new buffered stream is built from the array pool, and this method releases
        // it.
        if (inputStream instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) inputStream;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(inputStream, this.arrayPool);
            ownsBufferedStream = true;
        }
        Queue<ExceptionCatchingInputStream> queue = ExceptionCatchingInputStream.QUEUE;
        ExceptionCatchingInputStream exceptionStream;
        // The queue is shared between threads, so polling is synchronized. An empty queue returns
        // null, and a new wrapper is created below.
        synchronized (queue) {
            exceptionStream = queue.poll();
        }
        if (exceptionStream == null) {
            exceptionStream = new ExceptionCatchingInputStream();
        }
        // Points the reused or new wrapper at this decode's buffered stream.
        exceptionStream.wrapped = bufferedStream;
        MarkEnforcingInputStream markStream = new MarkEnforcingInputStream(exceptionStream);
        BufferedStreamCallbacks callbacks = new BufferedStreamCallbacks(bufferedStream, exceptionStream);
        try {
            return this.downsampler.decode(markStream, width, height, options, callbacks);
        }
        finally {
            // Runs whether decode returns or throws, so the wrapper and any buffer owned here are
            // released each time, but a buffer supplied by the caller is not.
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    /**
     * Links the downsampler's decode steps to the streams used by one decode call.
     */
    public static class BufferedStreamCallbacks
    implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream stream;
        public final ExceptionCatchingInputStream exceptionHolder;

        public BufferedStreamCallbacks(RecyclableBufferedInputStream stream, ExceptionCatchingInputStream exceptionHolder) {
            this.stream = stream;
            this.exceptionHolder = exceptionHolder;
        }

        @Override
        public void onObtainBounds() {
            RecyclableBufferedInputStream bufferedStream = this.stream;
            synchronized (bufferedStream) {
                // Once the bounds are read, fixes the buffer's mark limit while holding the
                // stream's lock.
                bufferedStream.fixMarkLimit();
            }
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            // An error swallowed while reading is only checked after decoding. If there is one,
            // any decoded bitmap goes back to the pool before the exception is thrown, so a bitmap
            // made from broken data is not returned.
            IOException exception = this.exceptionHolder.exception;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }
    }

}
