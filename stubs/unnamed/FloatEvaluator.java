package unnamed;

/** Stand-in for Lottie's ValueParser of floats, typed as the residue's float parser returns it. */
public interface FloatEvaluator extends ValueParser<Object> {
}
