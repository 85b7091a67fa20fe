package unnamed

/**
 * A selectable row of a SelectableListAdapter: selection is keyed by the hash of its absolute path,
 * and an ad row can never be selected.
 */
interface Group {
    /**
     * Must not change while the row is selected, since its hash is the selection key.
     */
    val absolutePath: String
    val isAdFile: Boolean
}
