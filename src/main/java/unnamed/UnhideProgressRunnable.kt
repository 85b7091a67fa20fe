/*
 * Adapts three unhide tasks to TaskProgressRunnable. Each constructor reads its own task's
 * progress bar, label, percentage view, current index and total, always with the decrypting label.
 */
package unnamed

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity

/**
 * Progress of an unhide task: "decrypting (i/n)" and the percentage.
 */
class UnhideProgressRunnable : TaskProgressRunnable {
    /**
     * The current and total values are copied at construction, so each runnable shows the counts
     * from the moment the task published.
     */
    constructor(task: VideoActivity.UnhideVideosTask, progress: Array<out Int?>) :
            super(task.progressBar, task.processInfoText, task.progressText, R.string.decrypting, task.currentIndex, task.totalCount, progress)

    constructor(task: ImageVideoActivity.UnhideTask, progress: Array<out Int?>) :
            super(task.progressBar, task.infoText, task.progressText, R.string.decrypting, task.currentIndex, task.fileCount, progress)

    constructor(task: FolderActivity.UnhideFilesTask, progress: Array<out Int?>) :
            super(task.progressBar, task.infoText, task.progressText, R.string.decrypting, task.index, task.total, progress)
}
