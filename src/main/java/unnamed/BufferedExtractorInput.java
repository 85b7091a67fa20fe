/*
 * Presents a SampleInput as an ExtractorInput with an in-memory look-ahead buffer. Bytes pulled
 * from the source for peeking sit at the front of peekBuffer, where index 0 is the byte at
 * position, and peek calls move peekBufferPosition forward through them. read, readFully, skip and
 * skipFully first consume those buffered bytes, shift the rest down with discardBufferedBytes, and
 * only then go to the source. Every source read goes through readFromSource, and every consuming
 * call ends with commitBytesRead, which advances position.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements ExtractorInput {
    public final SampleInput dataSource;
    public final long length;

    /**
     * Stream offset of the next byte a read or skip will return; it changes only in the
     * constructor, commitBytesRead and setRetryPosition.
     */
    public long position;
    public final byte[] scratchBuffer;
    /**
     * Count of valid look-ahead bytes at the start of peekBuffer; they cover stream offsets
     * position to position + bufferLength - 1.
     */
    public int bufferLength;
    public byte[] peekBuffer;
    /**
     * Offset inside peekBuffer of the next byte to peek, kept between 0 and bufferLength by peek
     * and fillBuffer.
     */
    public int peekBufferPosition;

    public BufferedExtractorInput(SampleInput dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
        // Starts with a 64 KiB peek buffer that ensureBufferCapacity grows and
        // discardBufferedBytes shrinks; the 4 KiB scratch buffer only receives bytes being
        // skipped.
        peekBuffer = new byte[1024 * 64];
        scratchBuffer = new byte[1024 * 4];
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        // Example: position 1000 with 16 bytes already peeked gives 1016.
        return position + peekBufferPosition;
    }


    @Override
    public void resetPeekPosition() {
        // Buffered bytes are kept, so the next peek replays them from position instead of reading
        // the source again.
        peekBufferPosition = 0;
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // Makes room for length bytes past the peek position before a source read may write there.
        ensureBufferCapacity(length);
        int bytesPeeked = bufferLength - peekBufferPosition;
        // When nothing buffered lies past the peek position, a single source read fetches at most
        // length bytes and end of input returns -1. Otherwise only buffered bytes are returned,
        // with no source read: bufferLength 10, peekBufferPosition 4 and length 8 give 6 bytes.
        if (bytesPeeked == 0) {
            // Peek from the end of the peek buffer.
            bytesPeeked = readFromSource(peekBuffer, peekBufferPosition, length, 0, true);
            if (bytesPeeked == -1) {
                return -1;
            }
            bufferLength += bytesPeeked;
        } else {
            // Peek from (some of) the data we've already peeked.
            bytesPeeked = Math.min(length, bytesPeeked);
        }
        System.arraycopy(peekBuffer, peekBufferPosition, target, offset, bytesPeeked);
        peekBufferPosition += bytesPeeked;
        return bytesPeeked;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // Returns false only when no byte exists beyond the peek position and allowEndOfInput is
        // true; input that ends partway through the fill throws EOFException.
        if (!fillBuffer(length, allowEndOfInput)) {
            return false;
        }
        // fillBuffer has already moved peekBufferPosition past the requested bytes, so they start
        // length bytes back from it.
        System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
        return true;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        int bytesRead = 0;
        // Buffered look-ahead bytes come first, since index 0 of peekBuffer is the byte at
        // position; discarding them also resets the peek position to 0.
        if (bufferLength != 0) {
            bytesRead = Math.min(bufferLength, length);
            System.arraycopy(peekBuffer, 0, target, offset, bytesRead);
            discardBufferedBytes(bytesRead);
        }
        // readFromSource returns the running total, so each pass asks only for the remainder. It
        // returns -1 only when nothing at all was read; once bytes have been copied, end of input
        // throws EOFException.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromSource(target, offset, length, bytesRead, allowEndOfInput);
        }
        // commitBytesRead ignores -1, so position stays unchanged when the input was already at
        // its end.
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }

    @Override
    public int skip(int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // Skips buffered bytes if there are any. Only when none are buffered does it read up to
        // one scratch buffer of data and drop it, returning -1 at end of input.
        int bytesSkipped = Math.min(bufferLength, length);
        discardBufferedBytes(bytesSkipped);
        if (bytesSkipped == 0) {
            bytesSkipped =
                    readFromSource(
                            scratchBuffer, 0, Math.min(length, scratchBuffer.length), 0, true);
        }
        commitBytesRead(bytesSkipped);
        return bytesSkipped;
    }

    @Override
    public void skipFully(int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        int bytesSkipped = Math.min(bufferLength, length);
        discardBufferedBytes(bytesSkipped);

        while (bytesSkipped < length
                && bytesSkipped != -1) {
            // Each pass asks for at most one scratch buffer of the remainder; with full reads,
            // length 10000 gives running totals of 4096, 8192 and 10000. allowEndOfInput is false,
            // so input that ends mid-skip throws EOFException.
            int minLength = Math.min(length, bytesSkipped + scratchBuffer.length );
            // The negative offset makes every read land at the start of the scratch buffer.
            bytesSkipped = readFromSource(scratchBuffer, -bytesSkipped, minLength, bytesSkipped, false);
        }
        commitBytesRead(bytesSkipped);
    }

    @Override
    public void advancePeekPosition(int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // allowEndOfInput is false, so any end of input throws EOFException.
        fillBuffer(length, false);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // Delegates with allowEndOfInput false, so end of input throws EOFException instead of
        // returning false.
        peekFully(target, offset, length, false);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // Same delegation as peekFully: end of input throws EOFException.
        readFully(target, offset, length, false);
    }

    @Override
    public int read(byte[] target, int offset, int readLength) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        int bytesRead = 0;
        if (bufferLength != 0) {
            bytesRead = Math.min(bufferLength, readLength);
            System.arraycopy(peekBuffer, 0, target, offset, bytesRead);
            discardBufferedBytes(bytesRead);
        }
        // Returns buffered bytes when there are any, even if fewer than readLength. The source is
        // read once only when the buffer is empty, and -1 then signals end of input.
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, readLength, 0, true);
        }
        commitBytesRead(bytesRead);
        return bytesRead;
    }

    public boolean fillBuffer(int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // bytesPeeked counts the bytes already available past the peek position. The loop tops
        // this up to length by reading into peekBuffer at that position, and bufferLength records
        // the new end after each read.
        ensureBufferCapacity(length);
        int bytesPeeked = bufferLength - peekBufferPosition;
        while (bytesPeeked < length) {
            bytesPeeked = readFromSource(peekBuffer, peekBufferPosition, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            bufferLength = peekBufferPosition + bytesPeeked;
        }

        // The peek position moves past the bytes only once all length of them are buffered.
        peekBufferPosition += length;
        return true;
    }

    public final void commitBytesRead(int bytesRead) {
        if (bytesRead != -1) {
            position += bytesRead;
        }
    }

    public final void ensureBufferCapacity(int requiredCapacity) {
        // Grows only when the peek position plus the request passes the array's end, and the
        // doubled size is clamped to between 64 KiB and 512 KiB above the required length.
        // Example: a size of 65536, peek position 60000 and request 10000 require 70000 bytes;
        // doubling gives 131072, which is raised to the floor of 135536. Arrays.copyOf keeps the
        // buffered bytes.
        int requiredLength = peekBufferPosition + requiredCapacity;
        if (requiredLength > peekBuffer.length) {
            int newPeekCapacity =
                    Util.constrainValue(
                            peekBuffer.length * 2,
                            requiredLength + 1024 * 64 ,
                            requiredLength + 1024 * 512 );
            peekBuffer = Arrays.copyOf(peekBuffer, newPeekCapacity);
        }
    }

    /** Reads up to {@code length} bytes from the {@link #dataSource}. */
    public final int readFromSource(
            byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput)
            throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // Thread.interrupted clears the thread's interrupt flag before InterruptedIOException is
        // thrown.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        // Writes after the bytes already read, asks only for the rest, and returns the new running
        // total.
        int bytesRead = dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        // End of input gives -1 only if nothing has been read yet in this request and
        // allowEndOfInput is true; otherwise it throws EOFException.
        if (bytesRead == -1) {
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + bytesRead;
    }

    public final void discardBufferedBytes(int bytesToDiscard) {
        // Drops bytesToDiscard bytes from the front, moves the rest to index 0 and resets the peek
        // position, so the next peek starts again at the new position.
        int bufferRemaining = bufferLength - bytesToDiscard;
        bufferLength = bufferRemaining;
        peekBufferPosition = 0;
        byte[] peekBufferOld = peekBuffer;
        // Shrinks the array when it has more than 512 KiB of spare room and keeps 64 KiB of
        // headroom. Example: a 600000-byte array with 10000 bytes left becomes 75536 bytes.
        if (bufferRemaining < peekBufferOld.length - 1024 * 512 ) {
            peekBuffer = new byte[bufferRemaining + 1024 * 64 ];
        }
        System.arraycopy(peekBufferOld, bytesToDiscard, peekBuffer, 0, bufferRemaining);
    }

    /**
     * Like skipFully(int), but returns false instead of throwing when the input ends before any
     * byte is skipped and allowEndOfInput is true.
     */
    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws java.io.IOException {
        // Same steps as skipFully(int), but allowEndOfInput is passed through. Bytes taken from
        // the buffer count as skipped, so input that ends after them throws EOFException.
        int bytesSkipped = Math.min(bufferLength, length);
        discardBufferedBytes(bytesSkipped);
        while (bytesSkipped < length && bytesSkipped != -1) {
            int minLength = Math.min(length, bytesSkipped + scratchBuffer.length);
            bytesSkipped = readFromSource(scratchBuffer, -bytesSkipped, minLength, bytesSkipped, allowEndOfInput);
        }
        commitBytesRead(bytesSkipped);
        return bytesSkipped != -1;
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws java.io.IOException {
        return fillBuffer(length, allowEndOfInput);
    }

    /** Moves the read position back to position for a retry of the load, then throws e. */
    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        // A negative position throws IllegalArgumentException before position changes. Otherwise e
        // is thrown after the move, so this method never returns normally.
        if (position < 0) {
            throw new IllegalArgumentException();
        }
        this.position = position;
        throw e;
    }
}
