package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for Glide's ExceptionCatchingInputStream (served with its pool, wrapped stream and
 * exception private): reads from the wrapped stream and, instead of throwing, keeps the first read
 * error for the caller to check after decoding. Instances are pooled in QUEUE.
 */
public class ExceptionCatchingInputStream extends InputStream {
    /**
     * This stub lacks Glide's obtain(InputStream), which reuses an instance from this queue or
     * makes one to wrap the stream.
     */
    public static final Queue<ExceptionCatchingInputStream> QUEUE = new ArrayDeque<>(0);

    public InputStream wrapped;
    public IOException exception;

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer) {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }

    /** Forgets the stream and the error and puts this instance back in the pool. */
    public void release() {
        exception = null;
        wrapped = null;
        synchronized (QUEUE) {
            QUEUE.offer(this);
        }
    }
}
