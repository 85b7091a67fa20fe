package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap;

/** A seek map for a stream made of fixed-size frames that follow a known start position. */
public final class FrameSeekMap implements SeekMap {

  public final StreamFormat format;
  public final int bitrate;
  public final long firstFramePosition;
  public final long totalFrames;
  public final long durationUs;

  /**
   * @param format The format of the media in the stream.
   * @param bitrate The bitrate.
   * @param firstFramePosition The position of the first frame in the stream.
   * @param inputLength The length of the stream in bytes.
   */
  public FrameSeekMap(StreamFormat format, int bitrate, long firstFramePosition, long inputLength) {
    this.format = format;
    this.bitrate = bitrate;
    this.firstFramePosition = firstFramePosition;
    totalFrames = (inputLength - firstFramePosition) / format.frameSize;
    durationUs = frameToTimeUs(totalFrames);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    long targetFrameIndex = Util.constrainValue(format.sampleRate * timeUs / (bitrate * 1000000L), 0L, totalFrames - 1L);
    long seekPosition = firstFramePosition + (targetFrameIndex * format.frameSize);
    long seekTimeUs = frameToTimeUs(targetFrameIndex);
    SeekPoint firstSeekPoint = new SeekPoint(seekTimeUs, seekPosition);
    if (seekTimeUs < timeUs && targetFrameIndex != totalFrames - 1) {
      long secondTargetFrameIndex = targetFrameIndex + 1;
      long secondSeekPosition = firstFramePosition + (secondTargetFrameIndex * format.frameSize);
      long secondSeekTimeUs = frameToTimeUs(secondTargetFrameIndex);
      SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
      return new SeekPoints(firstSeekPoint, secondSeekPoint);
    } else {
      return new SeekPoints(firstSeekPoint);
    }
  }

  public final long frameToTimeUs(long frame) {
    return Util.scaleLargeTimestamp(frame * bitrate, 1000000L, format.sampleRate);
  }
}
