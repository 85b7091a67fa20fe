package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

/** Interface for any class that implements a setter for a {@link ShapeAppearanceModel}. */
public interface ShapeAppearanceAware {

  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
