package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

/**
 * Stand-in for the shadow-operation part of Material's ShapePath (package-private there): a shape
 * path's shadow is drawn by a list of operations. Only the members the residue uses.
 */
public class Drawables {

    /** One shadow operation: draws its part of the shadow with the given renderer. */
    public abstract static class DrawableBase {
        public abstract void draw(Matrix matrix, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);
    }
}
