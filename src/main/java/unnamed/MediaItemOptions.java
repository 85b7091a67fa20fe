/*
 * Abstract media item settings: a title plus shuffle and repeat flags.
 */
package unnamed;

public abstract class MediaItemOptions {
    public MediaItemOptions() {
        super();
    }

    public abstract String getTitle();

    public abstract boolean isShuffled();

    public abstract boolean isRepeating();
}
