package unnamed

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity

/**
 * Progress of a delete task: "deleting (i/n)" and the percentage.
 */
class DeleteProgressRunnable(task: FolderActivity.DeleteFilesTask, progress: Array<out Int?>) :
    TaskProgressRunnable(task.progressBar, task.infoText, task.progressText, R.string.deleting, task.index, task.total, progress)
