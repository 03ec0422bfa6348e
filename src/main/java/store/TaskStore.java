/*
 * Lazily builds one prefs store named "task_store" and writes each task's JSON under its id.
 */
package store;

import app.AppContext;
import app.prefs.BasePrefsStore;
import app.priretia.model.TaskDetail;
import json.JsonSerializer;

/**
 * The tasks the lists have shown, as JSON by task id.
 */
public final class TaskStore extends BasePrefsStore {

    private static TaskStore instance;

    private TaskStore() {
        super(AppContext.context, "task_store");
    }

    /**
     * synchronized so two first calls can't build two stores; saving the same taskId again
     * replaces the earlier JSON.
     */
    public static synchronized void save(TaskDetail task) {
        if (instance == null) {
            instance = new TaskStore();
        }
        instance.putString(String.valueOf(task.taskId), new JsonSerializer().toJson(task));
    }
}
