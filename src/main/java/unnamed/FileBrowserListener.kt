package unnamed

/**
 * Marks the screen that hosts a GalleryAdapter; the file manager answers no adapter callbacks, so
 * there are none.
 */
interface FileBrowserListener
