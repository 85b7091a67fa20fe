package unnamed;

/** Stand-in for an AdMob protobuf enum (not served): the numbers of its three type codes. */
public final class TypeCodes {
    public static final int[] VALUES = {1, 2, 3};

    private TypeCodes() {
    }
}
