/*
 * Builds the progress updater for three hide tasks. Each constructor reads one task's progress
 * bar, text views and counters and passes them to TaskProgressRunnable, with the encrypting string
 * and the reported values.
 */
package unnamed

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity

/**
 * Progress of a hide task: "encrypting (i/n)" and the percentage.
 */
class HideProgressRunnable : TaskProgressRunnable {
    constructor(task: VideoActivity.HideVideosTask, progress: Array<out Int?>) :
            super(task.progressBar, task.processInfoText, task.progressText, R.string.encrypting, task.currentIndex, task.totalCount, progress)

    /**
     * This task keeps its total in fileCount rather than totalCount or total.
     */
    constructor(task: ImageVideoActivity.HideTask, progress: Array<out Int?>) :
            super(task.progressBar, task.infoText, task.progressText, R.string.encrypting, task.currentIndex, task.fileCount, progress)

    constructor(task: FolderActivity.HideFilesTask, progress: Array<out Int?>) :
            super(task.progressBar, task.infoText, task.progressText, R.string.encrypting, task.index, task.total, progress)
}
