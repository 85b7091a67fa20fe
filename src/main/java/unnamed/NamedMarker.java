/*
 * SizedBase subclass built with the fixed value 6 and carrying a name string.
 */
package unnamed;

public class NamedMarker extends SizedBase {
    public final String name;

    public NamedMarker(String str) {
        super(6);
        this.name = str;
    }
}
