/*
 * A Glide LocalUriFetcher that opens a content Uri read-only through the ContentResolver and
 * yields its ParcelFileDescriptor; getDataClass reports that type, and close releases the
 * descriptor when Glide is done with it.
 */
package unnamed;

import com.bumptech.glide.load.data.LocalUriFetcher;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileDescriptorFetcher extends LocalUriFetcher {
    public FileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(Object parcelFileDescriptor) throws IOException {
        ((ParcelFileDescriptor) parcelFileDescriptor).close();
    }

    @Override
    public Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor may return null, and that case becomes a FileNotFoundException
        // naming the Uri.
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException(ViewUtils.concatUri("FileDescriptor is null for: ", uri));
        }
        return assetFileDescriptor.getParcelFileDescriptor();
    }
}
