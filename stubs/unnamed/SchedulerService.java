package unnamed;

/** Stand-in for an AdMob internal (not served): the residue only passes it along. */
public class SchedulerService {


    public SchedulerService(TaskScheduler scheduler, java.util.concurrent.Executor executor) {
    }
}
