package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Maps an {@code ExecutionException} to a task built from its cause.
 */
public final class ExecutionCauseMapper implements Function {
  public static final Function INSTANCE =
      new ExecutionCauseMapper();

  @Override
  public final Task apply(Object from) {
    // The input must be an ExecutionException, and only its cause becomes the failed task.
    return TaskUtils.fromException(((ExecutionException) from).getCause());
  }
}
