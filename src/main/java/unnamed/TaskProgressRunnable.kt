package unnamed

import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows one step of a vault task in its progress dialog: the bar at the percentage, the label with
 * " (current/total)" and the percentage as " (p%)". It runs on the UI thread; the task's values
 * are read when the task publishes its progress.
 */
open class TaskProgressRunnable(
    val progressBar: ProgressBar?,
    val infoText: TextView?,
    val progressText: TextView?,
    val labelRes: Int,
    val current: Int,
    val total: Int,
    progress: Array<out Int?>
) : Runnable {
    /**
     * progress must hold at least one element; a null first value shows as 0%.
     */
    val percent: Int = progress[0] ?: 0

    override fun run() {
        progressBar?.progress = percent
        // Example: current 3, total 10 and percent 30 show "<label> (3/10)" and " (30%)". With
        // infoText null the whole assignment is skipped, right side included.
        infoText?.text = infoText!!.context.getString(labelRes) + " (" + current + "/" + total + ")"
        progressText?.text = " (" + percent + "%)"
    }
}
