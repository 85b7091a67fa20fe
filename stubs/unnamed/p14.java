package unnamed;

/** Stand-in for an obfuscated marker type of AdMob's shaded Guava (not served): only passed along, never used. */
public final class p14 {
}
