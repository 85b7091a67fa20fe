/*
 * Passes a string and a flag straight to CodecUtil.getCodecInfo and returns its CodecInfo, which
 * may throw zzma.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzma;

public final class CreatorFactory implements CodecSelector {
    @Override
    public final CodecInfo create(String str, boolean z) throws zzma {
        return CodecUtil.getCodecInfo(str, z);
    }
}
