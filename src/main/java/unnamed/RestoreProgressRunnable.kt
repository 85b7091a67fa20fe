package unnamed

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.RecyclerActivity

/**
 * Progress of restoring files from the recycle bin: "restoring (i/n)" and the percentage.
 */
class RestoreProgressRunnable(task: RecyclerActivity.RestoreTask, progress: Array<out Int?>) :
    TaskProgressRunnable(task.progressBar, task.processInfoText, task.progressText, R.string.restoring, task.currentIndex, task.totalCount, progress)
