/*
 * Encodes a bitmap as PNG and appends it to the container builder held by a BitmapTarget, as a
 * creative resource with MIME type image/png. Compression runs before the target's lock is taken.
 * Only building and adding the resource run inside the lock, so concurrent tasks add their
 * resources one at a time.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapSaveTask implements Runnable {
    public final BitmapTarget target;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        BitmapTarget target = this.target;
        Bitmap bitmap = this.bitmap;
        Objects.requireNonNull(target);

        ByteString empty = ByteString.EMPTY;
        ByteArrayOutput output = new ByteArrayOutput();
        // PNG is lossless, so Android ignores the quality argument of 0.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
        synchronized(target.lock) {
            Message.Builder containerBuilder = target.builder;
            Message.Builder resourceBuilder = AdContainer.Resource.newBuilder();
            ByteString content = output.toByteString();
            // Once build has handed out the instance, the builder copies it before each change so
            // the built message stays unchanged; the same check guards every setter below.
            if (resourceBuilder.built) {
                resourceBuilder.copyOnWrite();
                resourceBuilder.built = false;
            }

            AdContainer.Resource.setContent((AdContainer.Resource) resourceBuilder.instance, content);
            if (resourceBuilder.built) {
                resourceBuilder.copyOnWrite();
                resourceBuilder.built = false;
            }

            AdContainer.Resource.setMimeType((AdContainer.Resource) resourceBuilder.instance, "image/png");
            AdContainer.Resource.Type type = AdContainer.Resource.Type.TYPE_CREATIVE;
            if (resourceBuilder.built) {
                resourceBuilder.copyOnWrite();
                resourceBuilder.built = false;
            }

            AdContainer.Resource.setType((AdContainer.Resource) resourceBuilder.instance, type);
            AdContainer.Resource resource = (AdContainer.Resource) (Message) resourceBuilder.build();
            if (containerBuilder.built) {
                containerBuilder.copyOnWrite();
                containerBuilder.built = false;
            }

            // This must stay inside the lock, since other tasks append to the same builder.
            AdContainer.addResource((AdContainer) containerBuilder.instance, resource);
        }
    }

    public BitmapSaveTask(BitmapTarget target, Bitmap bitmap) {
        super();
        this.target = target;
        this.bitmap = bitmap;
    }
}
