package unnamed;

/** Stand-in for a generated protobuf-lite enum verifier (not served): whether a number names a NetworkInfo2.ConnectionType. */
public final class EnumValidator2 implements ValueValidator {
    public static final ValueValidator INSTANCE = new EnumValidator2();

    @Override
    public boolean isValid(int number) {
        return NetworkInfo2.ConnectionType.forNumber(number) != null;
    }
}
