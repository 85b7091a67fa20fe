package unnamed

import java.util.concurrent.Executors

/**
 * Runs the file manager's listing work off the main thread, one task after another.
 */
object TaskRunner {
    /**
     * One thread runs the tasks in the order given, never two at once, so a slow task delays the
     * rest.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
