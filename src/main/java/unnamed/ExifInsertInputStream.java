package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream that inserts a fake EXIF header specifying the orientation. */
public final class ExifInsertInputStream extends FilterInputStream {
  public final byte orientation;
  public int position;

  /**
   * @param is the InputStream we want to read from
   * @param orientation the EXIF specification orientation that we want to insert
   *                    It must be a number in the range -1..8
   */
  public ExifInsertInputStream(InputStream is, int orientation) {
    super(is);

    // -1 is accepted; read() then emits it as the orientation byte, which a caller sees as end of
    // stream.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }




  public static final byte[] EXIF_HEADER = new byte[] {
    (byte) 0xFF, (byte) 0xE1, // APP1 marker
    0x00, 0x1C, // (length)
    0x45, 0x78, 0x69, 0x66, 0x00, 0x00, // "Exif" and two null bytes
    0x4D, 0x4D, // "MM"
    0x00, 0x00, 0x00, 0x00, 0x00, 0x08, // (fixed values)
    0x00, 0x01, // (entry count)
    0x01, 0x12, // (orientation tag)
    0x00, 0x02, // (format)
    0x00, 0x00, 0x00, 0x01, // (component count)
    0x00, // (orientation upper byte)
  };

  /**
   * 29 bytes, so the inserted segment occupies stream positions 2 to 31 and the orientation byte
   * is at 31.
   */
  public static final int EXIF_HEADER_LENGTH = EXIF_HEADER.length;

  // We insert the orientation at this position.
  public static final int EXIF_SEGMENT_END = EXIF_HEADER_LENGTH + 2;
  @Override
  public int read() throws IOException {
    int r;
    // Appended header
    if (position >= 2 && position <= EXIF_SEGMENT_END) {
      if (position == EXIF_SEGMENT_END) {
        //we add the orientation
        r = orientation;
      }
      else {
        //we add a byte of the header
        r = EXIF_HEADER[position - 2] & 0xFF;
      }
    }
    // Prepended or original header
    else {
      r = super.read();
    }
    // Update position/length counters.
    if (r != -1) {
      ++position;
    }
    return r;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    // Skipping is delegated straight to the source, so skipping inside the header range moves
    // position without consuming header bytes.
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      position += skipped;
    }
    return skipped;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int r;
    // Past the appended header
    if (position > EXIF_SEGMENT_END) {
      r = super.read(buffer, byteOffset, byteCount);
    } else if (position == EXIF_SEGMENT_END) {
      // Returns a single byte even if more were requested, so the next call continues with source
      // data.
      buffer[byteOffset] = orientation;
      r = 1;
    } else if (position < 2) {
      // There are two header bytes that we copy from the original input stream, so we read
      // from the original stream until we've read those two bytes.
      r = super.read(buffer, byteOffset, 2 - position);
    } else { // Appended header
      int bytesToEndOfAppendedHeader = EXIF_SEGMENT_END - position;
      // Example: at position 10 with byteCount 100, 21 header bytes are copied and position
      // becomes 31.
      r = Math.min(bytesToEndOfAppendedHeader, byteCount);
      System.arraycopy(EXIF_HEADER, position - 2, buffer, byteOffset, r);
    }
    if (r > 0) {
      position += r;
    }
    return r;
  }


  @Override
  public void mark(int readlimit) {
    // Position tracking cannot be rewound, so mark and reset are refused.
    throw new UnsupportedOperationException();
  }

  @Override
  public void reset() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean markSupported() {
    return false;
  }
}
