package unnamed;

import java.util.Map;

/**
 * Turns task lifecycle callbacks into messages: start, success and failure send that task's
 * matching text to the sink. Tasks with no entry in the map send nothing, and queued events never
 * send.
 */
public final class MappedLogListener implements EventLogger {

    public Map<TaskKey, TaskMessages> messages;
    public MessageSink sink;

    public MappedLogListener(MessageSink sink, Map<TaskKey, TaskMessages> messages) {
        this.messages = messages;
        this.sink = sink;
    }

    @Override
    public final void onTaskFailed(TaskKey task, String tag, Throwable throwable) {
        // The containsKey check makes tasks missing from the map silent instead of failing on
        // get().
        if (messages.containsKey(task)) sink.send(messages.get(task).failedMessage);
    }

    @Override
   public final void onTaskQueued(TaskKey task, String tag) {
    }

    @Override
    public final void onTaskStarted(TaskKey task, String tag) {
        if (messages.containsKey(task)) sink.send(messages.get(task).startedMessage);
    }

    @Override
    public final void onTaskSucceeded(TaskKey task, String tag) {
        if (messages.containsKey(task)) sink.send(messages.get(task).succeededMessage);
    }
}
