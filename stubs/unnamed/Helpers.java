package unnamed;

/** Stand-in for an inlined arithmetic helper of Lottie's MiscUtils (not served): (a - b) * t + c. */
public final class Helpers {
    private Helpers() {
    }

    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
