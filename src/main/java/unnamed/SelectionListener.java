package unnamed;

import java.util.ArrayList;

/**
 * The callback that the vault and picker screens implement for their adapters, dialogs and
 * background tasks. A screen overrides only the callbacks it answers; the others do nothing.
 */
public interface SelectionListener {

    /** An item at this position was tapped (toggles its selection). */
    default void onItemClick(Integer position) {
    }

    /** An item at this position was long-pressed. */
    default void onItemLongClick(Integer position) {
    }

    /** A device folder at this position was chosen in a picker. */
    default void onFolderSelected(Integer position) {
    }

    /** A hide, move or restore task has finished. */
    default void onHideCompleted(Integer result) {
    }

    /** The device media of the chosen folder has been read. */
    default void onMediaLoaded(ArrayList<MediaBean> list) {
    }

    /** The hidden files of the vault have been read. */
    default void onVaultLoaded(ArrayList<MediaItem2> list) {
    }

    /** A vault folder was picked by its name (or "New Folder" at position 0). */
    default void onFolderPicked(String folderName, Integer position) {
    }
}
