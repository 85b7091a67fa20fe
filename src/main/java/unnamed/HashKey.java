/*
 * Key object whose hashCode depends only on character, fontFamily and style, through computeHash.
 * The shapes and width fields play no part in the hash.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

public class HashKey {

    public final List<ShapeGroup> shapes;
    public final String style;
    public final double width;
    public final String fontFamily;
    public final char character;

    public HashKey(List<ShapeGroup> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    @Override
    public int hashCode() {
        return computeHash(character, fontFamily, style);
    }

    /**
     * Passes the character's code times 31, together with fontFamily, into ViewUtils.scaledHash,
     * then adds style's hash; for 'A' the value passed is 2015. A null style throws
     * NullPointerException.
     */
    public static int computeHash(char character, String fontFamily, String style) {
        return ViewUtils.scaledHash(fontFamily, (character + 0) * 31, 31) + style.hashCode();
    }
}
