/*
 * Builds the progress updater for the two delete tasks. Each constructor takes one task's progress
 * bar, text views and counters and hands them to TaskProgressRunnable, together with the deleting
 * string and the reported progress values.
 */
package unnamed

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.RecyclerActivity

/**
 * Progress of a delete task: "deleting (i/n)" and the percentage.
 */
class DeleteProgressRunnable : TaskProgressRunnable {
    constructor(task: FolderActivity.DeleteFilesTask, progress: Array<out Int?>) :
            super(task.progressBar, task.infoText, task.progressText, R.string.deleting, task.index, task.total, progress)

    constructor(task: RecyclerActivity.DeleteTask, progress: Array<out Int?>) :
            super(task.progressBar, task.processInfoText, task.progressText, R.string.deleting, task.currentIndex, task.totalCount, progress)
}
