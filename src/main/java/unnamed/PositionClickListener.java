package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageShowActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.videoplayer.PlayerActivity;

public final class PositionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int position;

    /**
     * action 0 reports a selection and 1 opens the item. target must be a SubAlbumAdapter.
     */
    public PositionClickListener(int i, int i2, Object obj) {
        this.action = i;
        this.target = obj;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 or 1 throws NullPointerException.
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                // position must be a valid index into items, and the item and its path must be
                // non-null.
                Object obj = ((SubAlbumAdapter) this.target).items.get(this.position);
                Intrinsics.checkNotNull(obj);
                String str = ((MediaBean) obj).path;
                Intrinsics.checkNotNull(str);
                // Only paths ending in .mp4 go to the player; every other path opens as an image.
                if (!StringsKt.endsWith(str, ".mp4", false)) {
                    Context context = ((SubAlbumAdapter) this.target).context;
                    Intent intent = new Intent(((SubAlbumAdapter) this.target).context, ImageShowActivity.class);
                    Object obj2 = ((SubAlbumAdapter) this.target).items.get(this.position);
                    Intrinsics.checkNotNull(obj2);
                    context.startActivity(intent.putExtra("imagepath", ((MediaBean) obj2).path));
                    return;
                }
                // Videos start through the interstitial helper rather than directly, so the
                // adapter's context must be a BaseActivity.
                Intent intent2 = new Intent(((SubAlbumAdapter) this.target).context, PlayerActivity.class);
                Object obj3 = ((SubAlbumAdapter) this.target).items.get(this.position);
                Intrinsics.checkNotNull(obj3);
                Intent putExtra = intent2.putExtra("VideoPath", ((MediaBean) obj3).path);
                Intrinsics.checkNotNullExpressionValue(putExtra, "(Intent(context, PlayerA\u2026osition)!!.originalPath))");
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                Context context2 = ((SubAlbumAdapter) this.target).context;
                Intrinsics.checkNotNull(context2);
                InterstitialAdManager.showInterstitialThenStart(false, (BaseActivity) context2, putExtra);
                return;
            }
            throw null;
        }
        // With no listener set, a selection click does nothing.
        SelectionListener selectionListener = ((SubAlbumAdapter) this.target).listener;
        if (selectionListener != null) {
            selectionListener.onItemClick(this.position);
        }
    }
}
