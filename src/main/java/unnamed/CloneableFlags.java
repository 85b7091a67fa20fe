/*
 * Holds two boolean flags that are copied together by a shallow clone.
 */
package unnamed;

public final class CloneableFlags implements Cloneable {
    public boolean firstFlag;
    public boolean secondFlag;

    @Override
    public final Object clone() {
        try {
            return (CloneableFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, because the class implements Cloneable.
            throw new AssertionError();
        }
    }
}
