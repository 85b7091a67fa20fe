package unnamed;

/** Stand-in for a library length policy (not served): resolves a PIN length. */
public interface LengthPolicy {
    int resolveLength(int pinLength);
}
