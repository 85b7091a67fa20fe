package unnamed;

import com.google.android.gms.internal.ads.zzma;

/** Stand-in for the MediaCodecSelector of AdMob's shaded ExoPlayer (not served): picks the decoder for a MIME type. */
public interface CodecSelector {
    CodecInfo create(String mimeType, boolean secure) throws zzma;
}
