/*
 * Click handler that takes the entry at the captured position in InterstitialAdManager's shared
 * listener list and asks the activity to open that entry's link.
 */
package unnamed;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockPatternActivity;

public final class LockButtonClickListener
    implements View.OnClickListener {

  public final AppLockPatternActivity activity;
  /**
   * element is read at click time, so a change made after construction selects a different entry.
   */
  public final IntRef position;

  public LockButtonClickListener(AppLockPatternActivity activity, IntRef position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    AppLockPatternActivity activity = this.activity;
    InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
    Object obj = InterstitialAdManager.adDisplayListeners.get(position.element);
    // A null entry or a null link throws here, and no link is opened.
    Intrinsics.checkNotNull(obj);
    String str = ((AdClickListener) obj).getLink();
    Intrinsics.checkNotNull(str);
    activity.openLink(str);
  }
}
