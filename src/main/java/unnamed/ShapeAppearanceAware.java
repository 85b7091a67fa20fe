package unnamed;

/** Interface for any class that implements a setter for a {@link ShapeAppearanceSpec}. */
public interface ShapeAppearanceAware {

  void setShapeAppearanceModel(ShapeAppearanceSpec shapeAppearanceModel);
}
