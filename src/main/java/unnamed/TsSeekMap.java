/*
 * Seeks in an MPEG transport stream by binary search over byte positions, using the PCR timestamps
 * of one PID as the clock. The constructor configures the generic seeker over bytes 0 to
 * inputLength and times 0 to the duration. The nested searcher is called at a candidate byte
 * position and peeks up to timestampSearchBytes into a reused buffer. It then walks 188-byte
 * packets from each sync byte and reports whether the target time lies before, inside or after
 * that window. onSeekFinished drops the buffered bytes once a seek completes.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class TsSeekMap extends BinarySearchSeeker {

    /** Size of a transport stream packet in bytes. */
    private static final int TS_PACKET_SIZE = 188;
    /** Byte that starts every transport stream packet. */
    private static final byte TS_SYNC_BYTE = 71;

    /**
     * @param timestampAdjuster The timestamp adjuster of the TS stream.
     * @param streamDurationUs The duration of the stream, in microseconds.
     * @param inputLength The length of the stream in bytes.
     * @param pcrPid The PID of the PCR_PID.
     * @param timestampSearchBytes The number of bytes to search for a timestamp.
     */
    public TsSeekMap(
            PtsTimestampAdjuster timestampAdjuster,
            long streamDurationUs,
            long inputLength,
            int pcrPid,
            int timestampSearchBytes) {
        // The time ceiling is one past the duration so that the last instant is still in range,
        // and the search stops narrowing below five packets, 940 bytes.
        super(
                new BinarySearchSeeker.DefaultSeekTimestampConverter(),
                new TsTimestampSearcher(pcrPid, timestampAdjuster, timestampSearchBytes),
                streamDurationUs,
                /* floorTimePosition= */ 0,
                /* ceilingTimePosition= */ streamDurationUs + 1,
                /* floorBytePosition= */ 0,
                /* ceilingBytePosition= */ inputLength,
                /* approxBytesPerFrame= */ TS_PACKET_SIZE,
                /* minimumSearchRange= */ TS_PACKET_SIZE * 5);
    }

    /** Searches for a particular timestamp. */
    public static final class TsTimestampSearcher implements BinarySearchSeeker.TimestampSeeker {

        /**
         * PID whose packets supply the PCR values that are compared against the target.
         */
        public final int pcrPid;
        /**
         * Reused buffer holding the bytes peeked for the current search.
         */
        public final ParsableByteArray packetBuffer;
        public final PtsTimestampAdjuster timestampAdjuster;
        public final int timestampSearchBytes;

        public TsTimestampSearcher(
                int pcrPid,
                PtsTimestampAdjuster timestampAdjuster,
                int timestampSearchBytes) {
            this.pcrPid = pcrPid;
            this.timestampAdjuster = timestampAdjuster;
            this.timestampSearchBytes = timestampSearchBytes;
            // Starts empty and is sized for each search by reset.
            packetBuffer = new ParsableByteArray();
        }

        @Override
        public void onSeekFinished() {
            // Releases the peeked bytes so the buffer holds nothing between seeks.
            packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp)
                throws AssetDataSource.AssetDataSourceException,
                ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
                HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
                UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException, java.io.IOException {
            long inputPosition = input.getPosition();
            // Limited to what remains of the input; for example, 112800 search bytes at position
            // 950000 of a 1000000-byte input peek only 50000.
            int bytesToSearch = (int) Math.min(timestampSearchBytes, input.getLength() - inputPosition);
            packetBuffer.reset(bytesToSearch);
            // Peeking leaves the read position unchanged, so the seeker decides where to continue
            // from the returned result.
            input.peekFully(packetBuffer.getData(), 0, bytesToSearch);
            return searchForTimestamp(packetBuffer, targetTimestamp, inputPosition);
        }

        private BinarySearchSeeker.TimestampSearchResult searchForTimestamp(
                ParsableByteArray packetBuffer, long targetTimestamp, long inputPosition) {
            // Both packet positions are -1 and the PCR is time-unset until a packet with a PCR is
            // seen.
            int startOfLastPacketPosition = -1;
            int endOfLastPacketPosition = -1;
            long lastSeenPcrValue = -9223372036854775807L;

            int searchStartPosition = packetBuffer.getPosition();
            int searchEndPosition = packetBuffer.limit();

            // Loops while a whole packet fits after the found sync byte; a start equal to the
            // limit fails this test and ends the loop.
            for (int startOfPacketPosition =
                    findNextPacketStart(packetBuffer, searchStartPosition, searchEndPosition);
                 startOfPacketPosition + TS_PACKET_SIZE <= searchEndPosition;
                    ) {

                endOfLastPacketPosition = startOfPacketPosition + TS_PACKET_SIZE;
                // A packet without a PCR for pcrPid gives the time-unset value and is skipped.
                long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, startOfPacketPosition, pcrPid);
                if (pcrValue != -9223372036854775807L) {
                    long adjustedPcrTimeUs = timestampAdjuster.unwrapTimestamp(pcrValue);
                    // If the first PCR in the window is already past the target, the window starts
                    // too late; otherwise the target lies in the previous PCR packet.
                    if (adjustedPcrTimeUs > targetTimestamp) {
                        if (lastSeenPcrValue == -9223372036854775807L) {
                            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(adjustedPcrTimeUs, inputPosition);
                        }
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + startOfLastPacketPosition);
                    } else if (100000 + adjustedPcrTimeUs > targetTimestamp) {
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + startOfPacketPosition);
                    }
                    startOfLastPacketPosition = startOfPacketPosition;
                    lastSeenPcrValue = adjustedPcrTimeUs;
                }
                // The next search starts just past this packet and resynchronises on the next sync
                // byte.
                searchStartPosition = startOfPacketPosition + TS_PACKET_SIZE;
                packetBuffer.setPosition(searchStartPosition);
                startOfPacketPosition =
                        findNextPacketStart(packetBuffer, searchStartPosition, searchEndPosition);
            }

            // Every PCR was below the target, so the search must move forward, past the end of the
            // last whole packet.
            if (lastSeenPcrValue != -9223372036854775807L) {
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(
                        lastSeenPcrValue, inputPosition + endOfLastPacketPosition);
            }
            // No PCR for the PID occurred in the peeked bytes.
            return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }

        /**
         * Returns the first index from 'from' that holds the sync byte, or 'limit' if there is
         * none.
         */
        private int findNextPacketStart(ParsableByteArray packetBuffer, int from, int limit) {
            for (int searchPosition = from; searchPosition < limit; searchPosition++) {
                if (packetBuffer.getData()[searchPosition] == TS_SYNC_BYTE) {
                    return searchPosition;
                }
            }
            return limit;
        }
    }
}
