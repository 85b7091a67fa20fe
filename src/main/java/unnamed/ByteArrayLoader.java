/*
 * Glide model loader that serves a byte[] model as either a ByteBuffer or an InputStream. Each
 * factory's transform builds a loader around a ByteConverter. buildLoadData keys the load on the
 * array and hands it to a ByteArrayFetcher, whose loadData converts the bytes and delivers them to
 * the callback at once.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.signature.ObjectKey;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final ByteConverter<Data> converter;
        public final byte[] data;

        /**
         * Nothing to release or interrupt, since conversion finishes inside loadData.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        public ByteArrayFetcher(byte[] bArr, ByteConverter<Data> byteConverter) {
            this.data = bArr;
            this.converter = byteConverter;
        }

        @Override
        public Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device, not over a network.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> dataCallback) {
            dataCallback.onDataReady(this.converter.convert(this.data));
        }
    }

    public interface ByteConverter<Data> {
        Data convert(byte[] bArr);

        Class<Data> getDataClass();
    }

    public static class ByteBufferFactory implements Converter<byte[], ByteBuffer> {
        @Override
        public ModelLoader<byte[], ByteBuffer> transform(ModelLoaderRegistry modelLoaderRegistry) {
            return new ByteArrayLoader(new ByteConverter<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] bArr) {
                    // wrap shares the array rather than copying it, so the buffer reflects later
                    // writes to those bytes.
                    return ByteBuffer.wrap(bArr);
                }
            });
        }
    }

    public static class InputStreamFactory implements Converter<byte[], InputStream> {
        @Override
        public ModelLoader<byte[], InputStream> transform(ModelLoaderRegistry modelLoaderRegistry) {
            return new ByteArrayLoader(new ByteConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] bArr) {
                    // The stream reads from the given array, so the bytes must not change while it
                    // is read.
                    return new ByteArrayInputStream(bArr);
                }
            });
        }
    }

    public final ByteConverter<Data> factory;

    @Override
    public boolean handles(byte[] bArr) {
        // Every byte array is accepted; size and options play no part.
        return true;
    }

    public ByteArrayLoader(ByteConverter<Data> byteConverter) {
        this.factory = byteConverter;
    }

    @Override
    public LoadData<Data> buildLoadData(byte[] bArr, int i, int i2, Options options) {
        // ObjectKey compares with equals, which for arrays is identity, so two arrays with the
        // same bytes give different cache keys. Width, height and options are ignored.
        return new LoadData<>(new ObjectKey(bArr), new ByteArrayFetcher(bArr, this.factory));
    }
}
