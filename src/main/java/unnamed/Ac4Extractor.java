/*
 * Detects and reads a raw AC-4 audio stream through ExoPlayer's Ac4Reader. sniff skips any leading
 * ID3 tags, then looks for four frames in a row, each starting where the previous frame's size
 * says it ends, trying up to 8192 start offsets. init creates one track and declares the stream
 * unseekable. read pushes input into the reader in chunks of up to 16384 bytes and relies on init
 * having created the reader's tracks first. seek clears the started flag so the next read signals
 * a fresh packet start.
 */
package unnamed;
import java.io.IOException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ts.Ac4Reader;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class Ac4Extractor implements Extractor {
    public final Ac4Reader ac4Reader;
    /**
     * Set once the reader has been told a packet began; seek clears it again.
     */
    public boolean started;
    /**
     * Reusable read buffer whose capacity matches the 16384-byte read size, so one read can never
     * overflow it.
     */
    public final ParsableByteArray scratch;

    static {
        Ac4ExtractorFactory factory = Ac4ExtractorFactory.INSTANCE;
    }

    public Ac4Extractor() {
        Ac4Reader ac4Reader = new Ac4Reader(null);
        this.ac4Reader = ac4Reader;
        this.scratch = new ParsableByteArray(16384);
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        // A result of -1 means end of input and is passed straight back; otherwise 0 is returned
        // below so that the caller keeps reading.
        int read = extractorInput.read(this.scratch.getData(), 0, 16384);
        if (read == -1) {
            return -1;
        }
        // Position and limit are reset on every call so the reader sees exactly the bytes just
        // read.
        this.scratch.setPosition(0);
        this.scratch.setLimit(read);
        if (!this.started) {
            this.ac4Reader.packetStarted(0L, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
            this.started = true;
        }
        this.ac4Reader.consume(this.scratch);
        return 0;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.ac4Reader.createTracks(extractorOutput, new TsPayloadReader.TrackIdGenerator(Integer.MIN_VALUE, 0, 1));
        extractorOutput.endTracks();
        extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L, 0L));
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        ParsableByteArray parsableByteArray = new ParsableByteArray(10);
        int i = 0;
        // Skip leading ID3 tags
        while (true) {
            extractorInput.peekFully(parsableByteArray.getData(), 0, 10);
            parsableByteArray.setPosition(0);
            if (parsableByteArray.readUnsignedInt24() != 4801587) {
                break;
            }
            parsableByteArray.skipBytes(3);
            // The 10-byte tag header has already been peeked and its size field leaves that header
            // out, so i grows by size plus 10 while the peek skips only the body.
            int readSynchSafeInt = parsableByteArray.readSynchSafeInt();
            i += readSynchSafeInt + 10;
            extractorInput.advancePeekPosition(readSynchSafeInt);
        }
        // i now holds the offset of the first byte after all tags and is the base for the
        // 8192-offset scan limit.
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(i);
        int i2 = i;
        while (true) {
            int i4 = 0;
            while (true) {
                extractorInput.peekFully(parsableByteArray.getData(), 0, 7);
                parsableByteArray.setPosition(0);
                int readUnsignedShort = parsableByteArray.readUnsignedShort();
                // A frame must begin with one of the two accepted 16-bit values; any other value
                // ends this run of frames.
                if (readUnsignedShort != 44096 && readUnsignedShort != 44097) {
                    break;
                }
                i4++;
                if (i4 >= 4) {
                    return true;
                }
                byte[] bArr = parsableByteArray.getData();
                int i5 = -1;
                if (bArr.length >= 7) {
                    int headerSize = 7;
                    // Frame size example: bytes 2 and 3 of 0x01 0x00 give 256 with a 4-byte
                    // header, so 260 for the first sync value and 262 for the second; a size field
                    // of 65535 instead takes a 24-bit size from bytes 4 to 6 with a 7-byte header.
                    int i6 = (bArr[2] & 255) << 8;
                    int i7 = (bArr[3] & 255) | i6;
                    if (i7 == 65535) {
                        i7 = ((bArr[4] & 255) << 16) | ((bArr[5] & 255) << 8) | (bArr[6] & 255);
                    } else {
                        headerSize = 4;
                    }
                    if (readUnsignedShort == 44097) {
                        headerSize += 2;
                    }
                    i5 = i7 + headerSize;
                }
                if (i5 == -1) {
                    return false;
                }
                // Seven bytes have already been peeked, so skipping the frame size minus 7 lands
                // on the next frame's start.
                extractorInput.advancePeekPosition(i5 - 7);
            }
            extractorInput.resetPeekPosition();
            i2++;
            // After a miss, the count restarts one byte further on, and sniff gives up once 8192
            // offsets past the tags have been tried.
            if (i2 - i >= 8192) {
                return false;
            }
            extractorInput.advancePeekPosition(i2);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.started = false;
        this.ac4Reader.seek();
    }

    @Override
    public final void release() {
    }
}
