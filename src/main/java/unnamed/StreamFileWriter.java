/*
 * Encoder that copies an InputStream into a file in chunks of a 65536-byte buffer borrowed from
 * the array pool, returning true only when the whole stream was written and the stream closed
 * without error.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes an {@link java.io.InputStream} to disk.
 */
public class StreamFileWriter implements Encoder {
  public final ArrayPool arrayPool;

  public StreamFileWriter(ArrayPool arrayPool) {
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean encode(Object data, File file, Options options) {
    InputStream inputStream = (InputStream) data;
    // Whatever happens, the buffer goes back to the pool in the finally block.
    byte[] buffer = arrayPool.get(65536, byte[].class);
    boolean success = false;
    OutputStream outputStream = null;
    try {
      outputStream = new FileOutputStream(file);
      int read;
      // read returns -1 at end of stream; only the count actually read is written each pass.
      while ((read = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, read);
      }
      // Closing inside try means a failed flush on close also reports false; the later close in
      // finally is then a no-op on an already closed stream.
      outputStream.close();
      success = true;
    } catch (IOException e) {
      // write failed; report false
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException ignored) {
          // already failing or done; nothing more to do
        }
      }
      arrayPool.put(buffer);
    }
    return success;
  }
}
