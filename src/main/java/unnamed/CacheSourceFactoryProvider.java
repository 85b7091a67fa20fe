package unnamed;

import android.content.Context;

public final class CacheSourceFactoryProvider implements StreamSource.Factory {
  public final Context ctx;
  public final StreamSource.Factory factory;

  public CacheSourceFactoryProvider(Context context) {
    HttpStreamSource.Factory cacheFactory = new HttpStreamSource.Factory();
    cacheFactory.transferListener = null;
    // Holding the application context keeps the factory from retaining an activity.
    ctx = context.getApplicationContext();
    factory = cacheFactory;
  }

  @Override
  public StreamSource createDataSource() {
    return new DefaultStreamSource(ctx, factory.createDataSource());
  }
}
