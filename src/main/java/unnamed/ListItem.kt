package unnamed

/**
 * One row of the file manager: a file or folder, or a section title that opens its path.
 */
class ListItem(
    path: String,
    name: String,
    isDirectory: Boolean,
    childCount: Int,
    size: Long,
    modified: Long,
    @JvmField val isSectionTitle: Boolean = false
) : FileDirItem(path, name, isDirectory, childCount, size, modified), Group {
    @JvmField val title: String = name
    @JvmField val itemPath: String = path
    /**
     * title, itemPath and children repeat name, path and childCount under the names the grouped
     * list reads.
     */
    @JvmField val children: Int = childCount

    override val absolutePath: String get() = path
    /**
     * A file manager row is never an ad row.
     */
    override val isAdFile: Boolean get() = false
}
