/*
 * Class whose constructor takes an int blur radius and two float offsets.
 */
package unnamed;

public class ShadowParams {
    public ShadowParams(int blurRadius, float offsetX, float offsetY) {
    }
}
