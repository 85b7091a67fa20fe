/*
 * Bitmap pool contract: store bitmaps, fetch them by size and config, and release memory on
 * request.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCache {
  void put(Bitmap bitmap);

  Bitmap getDirty(int width, int height, Bitmap.Config config);

  Bitmap get(int width, int height, Bitmap.Config config);

  void clearMemory();

  void trimMemory(int level);
}
