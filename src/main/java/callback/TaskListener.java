package callback;

import result.TaskResult;

/**
 * Base for task listeners; onStart and onFinish are optional hooks that do nothing unless
 * overridden.
 */
public abstract class TaskListener implements ResultCallback<TaskResult> {
    public void onStart() {

    }

    public void onFinish() {

    }
}
