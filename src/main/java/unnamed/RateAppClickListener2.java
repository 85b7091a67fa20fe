/*
 * On click, opens one fixed store link through the host FavoriteActivty's openLink.
 */
package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FavoriteActivty;

public final class RateAppClickListener2 implements View.OnClickListener {
  public final int kind;

  public final Object activity;

  public RateAppClickListener2(int kind, Object activity) {
    this.kind = kind;
    this.activity = activity;
  }


    @Override public final void onClick(View v) {
      // Kinds 0 and 1 run the same code, and any other kind reaches throw null, which raises a
      // NullPointerException. The stored activity is cast without a check, so any other type
      // throws ClassCastException.
      switch (this.kind) {
        case 0: {
          FavoriteActivty activity = (FavoriteActivty) this.activity;
          InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
          activity.openLink("https://play.google.com/store/apps/details?id=com.example.app");
          return;
        }
        case 1: {
          FavoriteActivty activity = (FavoriteActivty) this.activity;
          InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
          activity.openLink("https://play.google.com/store/apps/details?id=com.example.app");
          return;
        }
        default:
          throw null;
      }
  }
}
