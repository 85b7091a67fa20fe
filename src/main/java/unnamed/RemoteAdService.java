/*
 * Binder interface that reports whether an ad is loaded by name and returns native or rewarded
 * video ad handles.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteAdService extends IInterface {
  boolean isAdLoaded(String name);

  NativeAdHandle getNativeAd(String value);

  RewardedVideoHandle getRewardedVideo(String name);
}
