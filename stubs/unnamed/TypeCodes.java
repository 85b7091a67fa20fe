package unnamed;

/**
 * Stand-in for an AdMob enum compiled to int constants (not served): its values, numbered from 1 as
 * such enums are. EnumOrdinalMap switches over the first and third, so there are three.
 */
public final class TypeCodes {
    public static final int[] VALUES = {1, 2, 3};

    private TypeCodes() {
    }
}
