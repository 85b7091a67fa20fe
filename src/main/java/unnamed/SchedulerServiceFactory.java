package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a SchedulerService from the given scheduler and the shared task executor.
 */
public final class SchedulerServiceFactory implements ProviderFactory {

  public final InstanceProvider<TaskScheduler> scheduler;

  // The executor provider is not used; the executor comes from TaskExecutorProvider
  public SchedulerServiceFactory(
      InstanceProvider<TaskScheduler> scheduler, InstanceProvider<Executor> executor) {
    this.scheduler = scheduler;
  }

  @Override
  public final Object get() {
      // Each call creates a new SchedulerService.
      return new SchedulerService(
              scheduler.get(), 
              TaskExecutorProvider.provide()
      );
  }

}
