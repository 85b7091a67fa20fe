package unnamed;

/**
 * Stand-in for Lottie's Layer (served, but its solid colour and size are package-private there):
 * the colour, width and height of a solid-colour layer.
 */
public class LayerData {
    public final int color;
    public final int width;
    public final int height;

    public LayerData(int color, int width, int height) {
        this.color = color;
        this.width = width;
        this.height = height;
    }
}
