/*
 * Resolves a PIN length of 7 to 6 and every other length to 3.
 */
package unnamed;

public class PinLengthPolicy implements LengthPolicy {
    @Override
    public int resolveLength(int pinLength) {
        return (pinLength == 7) ? 6 : 3;
    }
}
