package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link OutputStream} that buffers writes in an array taken from an {@link ArrayPool} and
 * returns the array to the pool when closed.
 */
public final class BufferedPoolOutputStream extends OutputStream {

  public final OutputStream out;

  public ArrayPool bufferPool;
  public byte[] buffer;
  public int count;

  public BufferedPoolOutputStream(OutputStream out, ArrayPool bufferPool) {
    this.out = out;
    this.bufferPool = bufferPool;
    buffer = bufferPool.get(65536, byte[].class);
  }

  @Override
  public void close() throws IOException {
    try {
      flush();
    } finally {
      this.out.close();
    }
    if (buffer != null) {
      bufferPool.put(buffer);
      buffer = null;
    }
  }

  /**
   * Writes any buffered bytes to the enclosed output stream and flushes it.
   */
  @Override
  public void flush() throws IOException {
    if (count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
    out.flush();
  }

  @Override
  public void write(int oneByte) throws IOException {
    buffer[count++] = (byte) oneByte;
    if (count == buffer.length && count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
  }

  @Override
  public void write(byte[] buffer) throws IOException {
    write(buffer, /* offset= */ 0, buffer.length);
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    int written = 0;
    do {
      int remaining = length - written;
      int toCopy = offset + written;

      if (count == 0 && remaining >= this.buffer.length) {
        // The internal buffer is empty and we have enough bytes left to fill it
        // entirely. Instead of clobbering the internal buffer by copying bytes to it,
        // write the bytes directly to out.
        out.write(buffer, /*offset=*/ toCopy, /*length=*/ remaining);
        return;
      }
      // The number of bytes left to write from buffer is either remaining or the number of
      // available bytes remaining in the internal buffer, whichever is smaller.
      int numBytesToCopy = Math.min(remaining, this.buffer.length - count);

      // Fill the internal buffer with numBytesToCopy bytes from written into buffer.
      System.arraycopy(buffer, /*offset=*/ toCopy, this.buffer, /*offset=*/ count, numBytesToCopy);

      count += numBytesToCopy;
      written += numBytesToCopy;

      // If the internal buffer is full, write out all the bytes in it.
      if (count == this.buffer.length && count > 0) {
        out.write(this.buffer, /*offset=*/ 0, /*length=*/ count);
        count = 0;
      }

      // loop while there are still bytes from buffer left to be written.
    } while (written < length);
  }
}
