/*
 * Base ExoPlayer metadata decoder that checks the input buffer's layout and passes its data buffer
 * to the subclass's decodeInternal.
 */
package unnamed;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;
import java.util.Objects;

public abstract class SimpleMetadataDecoder implements MetadataDecoder {

  public abstract Metadata decodeInternal(
      MetadataInputBuffer inputBuffer, ByteBuffer buffer);

  @Override
  public final Metadata decode(MetadataInputBuffer inputBuffer) {
    ByteBuffer buffer = inputBuffer.data;
    Objects.requireNonNull(buffer);
    // Subclasses may read the backing array directly, so the data must be array-backed, start at
    // position 0 and have array offset 0; otherwise checkArgument throws.
    Assertions.checkArgument(
        buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
    // End-of-stream buffers return null without calling the subclass.
    return inputBuffer.isEndOfStream() ? null : decodeInternal(inputBuffer, buffer);
  }
}
