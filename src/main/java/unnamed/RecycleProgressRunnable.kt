/*
 * Adapts the two recycle tasks to TaskProgressRunnable by passing each task's bar, its info and
 * percent views, the deleting string, its index and its total.
 */
package unnamed

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity

/**
 * Progress of a move to the recycle bin: "deleting (i/n)" and the percentage.
 */
class RecycleProgressRunnable : TaskProgressRunnable {
    /**
     * The index and total are passed as values, so each runnable carries the counts from the
     * moment it was made.
     */
    constructor(task: VideoActivity.RecycleVideosTask, progress: Array<out Int?>) :
            super(task.progressBar, task.processInfoText, task.progressText, R.string.deleting, task.currentIndex, task.totalCount, progress)

    constructor(task: ImageVideoActivity.RecycleBinTask, progress: Array<out Int?>) :
            super(task.progressBar, task.infoText, task.progressText, R.string.deleting, task.currentIndex, task.fileCount, progress)
}
