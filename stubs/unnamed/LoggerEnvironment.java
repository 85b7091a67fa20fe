package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for an AdMob internal (not served): the context and executor an EventLogger2 works with. */
public final class LoggerEnvironment {
    public final Context context;
    public final Executor executor;

    public LoggerEnvironment(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
