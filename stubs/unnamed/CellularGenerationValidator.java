package unnamed;

/** Stand-in for a generated protobuf-lite enum verifier (not served): whether a number names a NetworkInfo2.CellularGeneration. */
public final class CellularGenerationValidator implements ValueValidator {
    public static final ValueValidator INSTANCE = new CellularGenerationValidator();

    @Override
    public boolean isValid(int number) {
        return NetworkInfo2.CellularGeneration.forNumber(number) != null;
    }
}
