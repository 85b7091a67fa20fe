package unnamed;

/**
 * Stand-in for AdMob's shaded AsyncFunction (not served): turns an input into a Task. The residue
 * implements it as apply or as call; each default passes to the other, so the one overridden answers both.
 */
public interface Function<I, O> {
    default Task<O> apply(I input) throws Exception {
        return call(input);
    }

    default Task<O> call(I input) throws Exception {
        return apply(input);
    }
}
