/*
 * Lets Glide treat a Bitmap as a resource tied to a BitmapPool. The constructor rejects a null
 * bitmap or pool. The reported size is the bitmap's byte count. initialize calls prepareToDraw
 * before drawing, and recycle hands the bitmap back to the pool rather than freeing it.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;
import android.graphics.Bitmap;

import java.util.Objects;

public class BitmapResource implements Resource, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    /**
     * A null bitmap gives null instead of an exception, so decode results can be passed straight
     * in; a null pool still throws in the constructor.
     */
    public static BitmapResource create(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    @Override // unnamed.Resource
    public Object get() {
        return this.bitmap;
    }

    @Override // unnamed.Resource
    public int getSize() {
        return Util.getBitmapByteSize(this.bitmap);
    }

    @Override // unnamed.Resource
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override // unnamed.Resource
    public void recycle() {
        // Once put back, the pool may hand this bitmap to another load, so the resource must not
        // be read after recycle.
        this.bitmapPool.put(this.bitmap);
    }

    @Override // unnamed.Initializable
    public void initialize() {
        this.bitmap.prepareToDraw();
    }
}
