package unnamed;

/** Stand-in for a generated protobuf-lite enum verifier (not served): whether a number is one NetworkInfo2.CellularGeneration declares (0, 1, 2, 4). */
public final class CellularGenerationValidator implements ValueValidator {
    public static final ValueValidator INSTANCE = new CellularGenerationValidator();

    @Override
    public boolean isValid(int number) {
        return number == 0 || number == 1 || number == 2 || number == 4;
    }
}
