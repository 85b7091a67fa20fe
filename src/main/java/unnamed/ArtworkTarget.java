package unnamed;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Copies a loaded bitmap into the shared holder and runs onLoaded, if any. Clearing the load leaves
 * the holder's last value unchanged.
 */
public final class ArtworkTarget extends CustomTarget<Bitmap> {
    public final Ref.ObjectRef holder;

    /**
     * Run when the bitmap arrives after the holder was read; may be null.
     */
    public final Runnable onLoaded;

    public ArtworkTarget(Ref.ObjectRef holder) {
        this(holder, null);
    }

    public ArtworkTarget(Ref.ObjectRef holder, Runnable onLoaded) {
        this.holder = holder;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        holder.element = bitmap;
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
    }
}
