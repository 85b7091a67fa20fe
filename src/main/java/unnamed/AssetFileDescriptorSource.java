/*
 * Glide local-URI fetcher that opens a content URI through the ContentResolver as a read-only
 * AssetFileDescriptor, and closes that descriptor when Glide hands the resource back.
 */
package unnamed;

import com.bumptech.glide.load.data.LocalUriFetcher;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorSource extends LocalUriFetcher {

    public AssetFileDescriptorSource(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void close(Object resource) throws IOException {
        ((AssetFileDescriptor) resource).close();
    }

    @Override
    public Object loadResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        final AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor can return null, so that case becomes a FileNotFoundException
        // naming the URI instead of a null resource.
        if (fd == null) {
            throw new FileNotFoundException(ViewUtils.concatUri("FileDescriptor is null for: ", uri));
        }
        return fd;
    }
}
