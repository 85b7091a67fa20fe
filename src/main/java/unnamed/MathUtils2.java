/*
 * Static helpers for points, clamping, floor modulus, key-path matching and linear interpolation.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.animation.content.KeyPathElementContent;

import android.graphics.PointF;

import java.util.List;

public class MathUtils2 {

  @SuppressWarnings("WeakerAccess")
  public static PointF addPoints(PointF startPoint, PointF endPoint) {
    return new PointF(startPoint.x + endPoint.x, startPoint.y + endPoint.y);
  }

  @SuppressWarnings("WeakerAccess")
  public static float clampFloat(float amt, float a, float b) {
    // If a exceeds b, the result is always a, because min yields at most b and max then picks a.
    return Math.max(a, Math.min(b, amt));
  }

  @SuppressWarnings("WeakerAccess")
  public static int clampInt(int amt, int a, int b) {
    return Math.max(a, Math.min(b, amt));
  }

  /**
   * Truncates both arguments to int, then returns the floor modulus.
   */
  @SuppressWarnings("WeakerAccess")
  public static int floorMod(float x, float y) {
    int i = (int) x;
    int i2 = (int) y;
    // Integer division rounds toward zero, so one is subtracted when the signs differ and a
    // remainder exists. For example, x=-7 and y=3: -7/3 is -2, adjusted to -3, giving -7-3*(-3)=2.
    // A y that truncates to 0 throws ArithmeticException.
    int floor = (i / i2) - (((i ^ i2) < 0) && (i % i2 != 0) ? 1 : 0);
    return i - (i2 * floor);
  }

  @SuppressWarnings("WeakerAccess")
  public static void addMatchingChild(KeyPath currentPartialKeyPath,
                                      int depth, List<KeyPath> accumulator, KeyPath fullPathList,
                                      KeyPathElementContent bareCurrentContent) {
    // The content is added only when its name matches the partial key path at this depth. The full
    // path is then extended and resolved to that content.
    if (currentPartialKeyPath.matches(bareCurrentContent.getName(), depth)) {
      KeyPath newKeyPath = fullPathList.addKey(bareCurrentContent.getName());
      newKeyPath = newKeyPath.resolve(bareCurrentContent);
      accumulator.add(newKeyPath);
    }
  }

  public static PointF tempPoint = new PointF();

  public static float lerp(float start, float stop, float amount) {
    return MiscUtils.lerp(start, stop, amount);
  }
}
