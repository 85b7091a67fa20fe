package unnamed;

/** Stand-in for an AdMob internal consumer (not served): the platform java.util.function.Consumer under the residue's name. */
public interface Consumer<T> extends java.util.function.Consumer<T> {
}
