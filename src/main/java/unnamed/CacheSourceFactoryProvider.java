/*
 * Creates DefaultDataSource instances that open local and content URIs themselves and hand network
 * URIs to an HTTP data source built from one shared factory.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

import android.content.Context;

public final class CacheSourceFactoryProvider implements DataSource.Factory {
  public final Context ctx;
  public final DataSource.Factory factory;

  public CacheSourceFactoryProvider(Context context) {
    DefaultHttpDataSource.Factory cacheFactory = new DefaultHttpDataSource.Factory();
    // No transfer listener is attached, so HTTP transfers are not reported to one.
    cacheFactory.setTransferListener(null);
    // The application context is kept rather than the caller's, so no short-lived Activity is
    // held.
    ctx = context.getApplicationContext();
    factory = cacheFactory;
  }

  @Override
  public DataSource createDataSource() {
    return new DefaultDataSource(ctx, factory.createDataSource());
  }
}
