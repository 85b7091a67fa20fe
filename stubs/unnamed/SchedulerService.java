package unnamed;

/** Stand-in for an AdMob internal (not served): the residue only passes it along. */
public class SchedulerService {

    public TaskScheduler scheduler;
    public java.util.concurrent.Executor executor;

    public SchedulerService(TaskScheduler scheduler, java.util.concurrent.Executor executor) {
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
