/*
 * Parses an HEVC decoder configuration record. A first pass adds up the space every NAL unit
 * needs, and a second pass copies each unit, preceded by a start code, into one buffer. The first
 * unit of a type-33 array yields the codec string, and the NAL length field size is taken from the
 * header. Reading past the data is reported as a ParserException.
 */
package unnamed;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    /**
     * Either a single buffer of start-code-prefixed NAL units, or null when the record lists no
     * units.
     */
    public final List<byte[]> initializationData;
    public final int nalLengthSize;
    public final String codecs;

    public HevcConfig(List<byte[]> initializationData, int nalLengthSize, String codecs) {
        this.initializationData = initializationData;
        this.nalLengthSize = nalLengthSize;
        this.codecs = codecs;
    }

    public static HevcConfig parse(ParsableByteArray parsableByteArray) throws ParserException {
        try {
            // Skips the fixed header fields, so the next byte carries the length size in its low
            // two bits.
            parsableByteArray.skipBytes(21);
            // Only two bits are kept, so nalLengthSize ends up between 1 and 4 after the +1 below.
            int lengthSizeMinusOne = parsableByteArray.readUnsignedByte() & 3;
            int numberOfArrays = parsableByteArray.readUnsignedByte();
            int startPosition = parsableByteArray.getPosition();
            int csdLength = 0;
            for (int i = 0; i < numberOfArrays; ++i) {
                // The array type byte is skipped, because this pass only measures sizes.
                parsableByteArray.skipBytes(1);
                int numberOfNalUnits = parsableByteArray.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; ++j) {
                    int nalUnitLength = parsableByteArray.readUnsignedShort();
                    // Each unit needs its length plus four start-code bytes; for example, units of
                    // 10 and 20 bytes give 38.
                    csdLength += nalUnitLength + 4;
                    parsableByteArray.skipBytes(nalUnitLength);
                }
            }
            // Rewinds to the first array, so the second pass reads the same entries again.
            parsableByteArray.setPosition(startPosition);
            byte[] buffer = new byte[csdLength];
            String codecs = null;
            int bufferPosition = 0;
            for (int i = 0; i < numberOfArrays; ++i) {
                // The top bit is masked off, and the low seven bits give the NAL unit type.
                int nalUnitType = parsableByteArray.readUnsignedByte() & 0x7f;
                int numberOfNalUnits = parsableByteArray.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; ++j) {
                    int nalUnitLength = parsableByteArray.readUnsignedShort();
                    byte[] startCode = NalUnitUtil.NAL_START_CODE;
                    System.arraycopy(startCode, 0, buffer, bufferPosition, startCode.length);
                    int nalStart = bufferPosition + startCode.length;
                    System.arraycopy(parsableByteArray.getData(), parsableByteArray.getPosition(), buffer, nalStart, nalUnitLength);
                    // The first SPS unit (type 33) supplies the codec string
                    if (nalUnitType == 33 && j == 0) {
                        // The bit array covers only this unit's bytes, after the start code.
                        codecs = CodecSpecificDataUtil.buildHevcCodecStringFromSps(new ParsableNalUnitBitArray(buffer, nalStart, nalStart + nalUnitLength));
                    }
                    bufferPosition = nalStart + nalUnitLength;
                    parsableByteArray.skipBytes(nalUnitLength);
                }
            }
            // A record with no units yields null initialization data instead of an empty buffer.
            List<byte[]> initializationData = csdLength == 0 ? null : Collections.singletonList(buffer);
            return new HevcConfig(initializationData, lengthSizeMinusOne + 1, codecs);
        }
        catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            // A length field that runs past the data shows up as an out-of-bounds error here.
            throw new ParserException("Error parsing HEVC config", arrayIndexOutOfBoundsException);
        }
    }
}
