package unnamed;

/** Stand-in for a generated protobuf-lite enum verifier (not served): whether a number is one NetworkInfo2.ConnectionType declares (0, 1, 2). */
public final class EnumValidator2 implements ValueValidator {
    public static final ValueValidator INSTANCE = new EnumValidator2();

    @Override
    public boolean isValid(int number) {
        return number == 0 || number == 1 || number == 2;
    }
}
