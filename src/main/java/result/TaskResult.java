package result;

/** A task's outcome, for callback.TaskListener. */
public class TaskResult implements Result {
}
