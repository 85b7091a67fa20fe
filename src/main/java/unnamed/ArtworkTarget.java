package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Copies a loaded bitmap into the shared holder. Clearing the load leaves the holder's last value
 * unchanged.
 */
public final class ArtworkTarget extends ResourceTarget {
    public final Ref.ObjectRef holder;

    public ArtworkTarget(Ref.ObjectRef holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, TransitionHolder transition) {
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        holder.element = bitmap;
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
    }
}
