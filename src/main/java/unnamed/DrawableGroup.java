/*
 * Composite drawable that draws each child in list order onto the same canvas.
 */
package unnamed;

import com.google.android.material.shadow.ShadowRenderer;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

public class DrawableGroup extends Drawables.DrawableBase {
    public final Matrix matrix;
    public final List<Drawables.DrawableBase> children;

    public DrawableGroup(Drawables owner, List<Drawables.DrawableBase> children, Matrix matrix) {
        super();
        // The list is kept by reference, so later changes to it change what gets drawn.
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public void draw(Matrix parentMatrix, ShadowRenderer params, int alpha, Canvas canvas) {
        for (Drawables.DrawableBase child : children) {
            // Each child receives this group's own matrix rather than parentMatrix, with alpha and
            // the shadow renderer passed unchanged.
            child.draw(matrix, params, alpha, canvas);
        }
    }
}
