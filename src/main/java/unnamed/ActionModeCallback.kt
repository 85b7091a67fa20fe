package unnamed

import androidx.appcompat.view.ActionMode

/**
 * The selection action mode of a SelectableListAdapter; isSelectable is true while it is shown.
 */
abstract class ActionModeCallback : ActionMode.Callback {
    /**
     * Starts false, so rows are not selectable until the action mode is shown.
     */
    var isSelectable = false
}
