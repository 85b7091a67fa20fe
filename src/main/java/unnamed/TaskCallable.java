/*
 * Callable that runs the task's fetcher with the task's context and returns the fetched object.
 * Its checked exceptions propagate to whoever invokes call, such as an executor's Future.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final InfoFetchTask task;

    @Override
    public final Object call()
            throws PackageManager.NameNotFoundException, GooglePlayServicesNotAvailableException,
                   IOException {
        return task.fetcher.fetch(task.context);
    }

    public TaskCallable(InfoFetchTask task) {
        this.task = task;
    }

}
