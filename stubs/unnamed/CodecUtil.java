package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.internal.ads.zzma;

/** Stand-in for the MediaCodecUtil of AdMob's shaded ExoPlayer (not served): asks the served ExoPlayer 2.14 MediaCodecUtil. */
public final class CodecUtil {
    private CodecUtil() {
    }

    /** The device's first decoder for the MIME type (secure or not, never tunneling), or null if it has none. */
    public static CodecInfo getCodecInfo(String mimeType, boolean secure) throws zzma {
        try {
            MediaCodecInfo info = MediaCodecUtil.getDecoderInfo(mimeType, secure, false);
            return info == null ? null : new CodecInfo(info.name, info.mimeType);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new zzma(e);
        }
    }
}
