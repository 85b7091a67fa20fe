package unnamed;

/**
 * Stand-in for the protobuf-lite EnumVerifier that AdMob shades (not served): whether a number names
 * a known enum value. The residue's verifiers implement this one check under four names; each
 * default passes to the next, so the one a verifier overrides answers all four.
 */
public interface ValueValidator {
    default boolean isValidNumber(int number) {
        return isValid(number);
    }

    default boolean isValid(int number) {
        return isValidId(number);
    }

    default boolean isValidId(int number) {
        return isValidCode(number);
    }

    default boolean isValidCode(int number) {
        return isValidNumber(number);
    }
}
