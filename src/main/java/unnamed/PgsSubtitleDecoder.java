/*
 * Decodes one PGS subtitle packet into a list of bitmap cues. decode inflates zlib input when
 * present, then reads sections, each a type byte plus a two-byte length, until fewer than three
 * bytes remain. Palette, bitmap and identifier sections fill a shared PgsDecoderState, and an end
 * section of type 0x80 turns the gathered state into a cue and clears it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.zip.Inflater;

/** A {@link BaseSubtitleDecoder} for PGS subtitles. */
public final class PgsSubtitleDecoder extends BaseSubtitleDecoder {

  public final ByteReader inputBuffer;
  public final ByteReader inflatedBuffer;
  public final PgsDecoderState state;

  public Inflater inflater;

  public PgsSubtitleDecoder() {
    super("PgsDecoder");
    inputBuffer = new ByteReader();
    inflatedBuffer = new ByteReader();
    state = new PgsDecoderState();
  }

  @Override
  public TimelineIndex decode(byte[] data, int size, boolean reset) {
    inputBuffer.data = data;
    inputBuffer.limit = size;
    inputBuffer.position = 0;
    if (inputBuffer.bytesLeft() > 0 && inputBuffer.peekUnsignedByte() == 0x78) {
      // A leading 0x78 byte marks zlib-compressed data.
      if (inflater == null) {
        inflater = new Inflater();
      }
      if (MediaUtil.inflate(inputBuffer, inflatedBuffer, inflater)) {
        inputBuffer.reset(inflatedBuffer.data, inflatedBuffer.limit);
      }
    }

    // Clearing the state here drops any half-built cue left by an earlier packet.
    state.reset();
    ArrayList<SubtitleCue> cues = new ArrayList<>();
    // Three bytes is the smallest section header: one type byte and two length bytes.
    while (inputBuffer.bytesLeft() >= 3) {
      SubtitleCue cue = readNextSection(inputBuffer, state);
      if (cue != null) {
        cues.add(cue);
      }
    }
    return new CueListSubtitle(Collections.unmodifiableList(cues));
  }

  private static SubtitleCue readNextSection(ByteReader buffer, PgsDecoderState state) {
    int limit = buffer.limit;
    int sectionType = buffer.readUnsignedByte();
    int sectionLength = buffer.readUnsignedShort();
    // For a header at position 10 with length 19, the body starts at 13 and the next section at
    // 32.
    int nextSectionPosition = buffer.position + sectionLength;

    SubtitleCue cue = null;
    // A section running past the limit is truncated; moving to the limit ends the loop in decode.
    if (nextSectionPosition > limit) {
      buffer.setPosition(limit);
      return null;
    }
    switch (sectionType) {
      case 0x14:
        Objects.requireNonNull(state);
        parsePaletteSection(buffer, sectionLength, state);
        break;
      case 0x15:
        Objects.requireNonNull(state);
        parseBitmapSection(buffer, sectionLength, state);
        break;
      case 0x16:
        Objects.requireNonNull(state);
        parseIdentifierSection(buffer, sectionLength, state);
        break;
      case 0x80:
        cue = buildCueAndReset(state);
        break;
      default:
        // Do nothing.
        break;
    }

    // Seeking to the computed end skips any bytes a parser left unread, and the whole body of
    // unknown section types.
    buffer.setPosition(nextSectionPosition);
    return cue;
  }

  private static SubtitleCue buildCueAndReset(PgsDecoderState state) {
    if (state.videoWidth == 0 || state.videoHeight == 0) {
      state.reset();
      return null;
    }
    // The bitmap data counts as complete only once its position has reached its limit, that is,
    // after all fragments were copied.
    if (state.bitmapWidth == 0
        || state.bitmapHeight == 0
        || state.data.limit == 0
        || state.data.position != state.data.limit
        || !state.paletteSet) {
      state.reset();
      return null;
    }

    // Build the bitmap.
    state.data.setPosition(0);
    int[] colors = new int[state.bitmapWidth * state.bitmapHeight];
    int colorsIndex = 0;
    // Run-length decoding: a nonzero byte is one pixel of that palette color. A zero byte is
    // followed by a flags byte. Flag 0x40 selects a 14-bit length built from its low six bits and
    // the next byte, otherwise the length is those six bits alone. Flag 0x80 means a palette index
    // follows, otherwise the color is 0. For example, 00 C1 02 07 gives 258 pixels of palette[7].
    while (colorsIndex < colors.length) {
      int colorIndex = state.data.readUnsignedByte();
      if (colorIndex != 0) {
        colors[colorsIndex++] = state.palette[colorIndex];
      } else {
        int switchBits = state.data.readUnsignedByte();
        if (switchBits != 0) {
          int runLength =
              (switchBits & 0x40) == 0 ? (switchBits & 0x3F) : ((switchBits & 0x3F) << 8) | state.data.readUnsignedByte();
          int color =
              (switchBits & 0x80) == 0 ? 0 : state.palette[state.data.readUnsignedByte()];
          Arrays.fill(colors, colorsIndex, colorsIndex + runLength, color);
          colorsIndex += runLength;
        }
      }
    }

    Bitmap bitmap =
        Bitmap.createBitmap(colors, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);

    // Build the cue.
    float positionAnchor = state.windowX;
    float lineAnchor = state.windowY;
    // Geometry is relative to the video: windowX 480 on a 1920-wide video gives position 0.25, and
    // a 960-wide bitmap gives size 0.5.
    float position = positionAnchor / state.videoWidth;
    float line = lineAnchor / state.videoHeight;
    float size = state.bitmapWidth / (float) state.videoWidth;
    float bitmapHeight = state.bitmapHeight / (float) state.videoHeight;
    SubtitleCue cue =
        new SubtitleCue(
            null,
            null,
            bitmap,
            line,
            0,
            0,
            position,
            0,
            Integer.MIN_VALUE,
            -3.4028235E38F,
            size,
            bitmapHeight,
            false,
            -16777216,
            Integer.MIN_VALUE,
            null);

    // Reset the state.
    state.reset();

    return cue;
  }

  private static void parsePaletteSection(
      ByteReader buffer, int sectionLength, PgsDecoderState state) {
    // The body must be two skipped bytes plus five-byte entries; length 17 passes (17 % 5 == 2)
    // and yields 17 / 5 = 3 entries.
    if (sectionLength % 5 != 2) {
      return;
    }

    buffer.skipBytes(2);

    Arrays.fill(state.palette, 0);

    int entryCount = sectionLength / 5;
    for (int i = 0; i < entryCount; i++) {
      int index = buffer.readUnsignedByte();
      int y = buffer.readUnsignedByte();
      int cr = buffer.readUnsignedByte();
      int cb = buffer.readUnsignedByte();
      int alpha = buffer.readUnsignedByte();
      double yD = y;
      double crD = cr - 128;
      double cbD = cb - 128;
      // Converts Y, Cr and Cb to RGB with each channel clamped to 0..255, then packs alpha into
      // the top byte; Y 128 with Cr and Cb at 128 gives gray 128, 128, 128.
      state.palette[index] =
          (MediaUtil.constrainValue((int) (yD + (1.402 * crD)), 0, 255) << 16)
              | (MediaUtil.constrainValue((int) (yD - (0.34414 * cbD) - (0.71414 * crD)), 0, 255) << 8)
              | MediaUtil.constrainValue((int) (yD + (1.772 * cbD)), 0, 255)
              | (alpha << 24);
    }

    state.paletteSet = true;
  }

  private static void parseBitmapSection(
      ByteReader buffer, int sectionLength, PgsDecoderState state) {
    if (sectionLength < 4) {
      return;
    }

    buffer.skipBytes(3);
    boolean isBaseSection = (buffer.readUnsignedByte() & 0x80) != 0;
    sectionLength -= 4;

    if (isBaseSection) {
      if (sectionLength < 7) {
        return;
      }

      // The 24-bit length also counts the four bytes of width and height, so a value of 1004
      // reserves 1000 bytes of pixel data.
      int totalLength = buffer.readUnsignedInt24();
      if (totalLength < 4) {
        return;
      }

      state.bitmapWidth = buffer.readUnsignedShort();
      state.bitmapHeight = buffer.readUnsignedShort();
      state.data.resetToSize(totalLength - 4);
      sectionLength -= 7;
    }

    int position = state.data.position;
    int limit = state.data.limit;
    if (position >= limit || sectionLength <= 0) {
      return;
    }

    // Copying at most the free space and then advancing the position is what lets buildCueAndReset
    // tell when the bitmap is complete.
    int bytesToCopy = Math.min(sectionLength, limit - position);
    buffer.readBytes(state.data.data, position, bytesToCopy);
    state.data.setPosition(position + bytesToCopy);
  }

  private static void parseIdentifierSection(
      ByteReader buffer, int sectionLength, PgsDecoderState state) {
    // Nineteen bytes are read or skipped: two sizes, eleven skipped bytes, and two window
    // coordinates.
    if (sectionLength < 19) {
      return;
    }

    state.videoWidth = buffer.readUnsignedShort();
    state.videoHeight = buffer.readUnsignedShort();
    buffer.skipBytes(11);
    state.windowX = buffer.readUnsignedShort();
    state.windowY = buffer.readUnsignedShort();
  }

  public static final class PgsDecoderState {

    public final ByteReader data = new ByteReader();

    public final int[] palette = new int[256];
    public int videoWidth;
    public int videoHeight;
    public int windowX;
    public int windowY;
    public int bitmapWidth;
    public int bitmapHeight;
    public boolean paletteSet;

    /**
     * Called at the start of each decode and after every end section, whether or not a cue was
     * built.
     */
    public void reset() {
      videoWidth = 0;
      videoHeight = 0;
      windowX = 0;
      windowY = 0;
      bitmapWidth = 0;
      bitmapHeight = 0;
      data.resetToSize(0);
      paletteSet = false;
    }
  }
}
