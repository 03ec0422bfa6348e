/*
 * Decides whether an install task still takes progress and which subtask a goal completes, and
 * reports the install step on the executor through AdDataChangeTask.
 */
package app.master;

import java.util.List;

import app.priretia.model.SubTask;
import app.priretia.model.TaskDetail;
import app.task.AdDataChangeTask;
import executor.AppExecutor;

/**
 * Rules of an install task's steps. A subtask's target is the goal (the 10601 "goal") that
 * completes it: 1 when the app is installed, 2 when it is opened from the task.
 */
public final class MasterTaskHelper {

    /**
     * The task is enrolled and has steps left to do.
     */
    public static boolean canSubmit(TaskDetail task) {
        // E.g. enrolled with 3 steps and 2 finished gives true; with 3 finished, or isEnroll 0,
        // false.
        return task.isEnroll == 1 && task.finishedStep < task.steps;
    }

    /**
     * The step is not finished yet and is completed by the given goal.
     */
    public static boolean matchesState(SubTask step, int goal) {
        return step.isFinished == 0 && step.target == goal;
    }

    /**
     * Reports that the task's app is now on the device: the first open install step (goal 1) is
     * sent as done.
     */
    public static void reportOpen(TaskDetail task) {
        if (!canSubmit(task)) return;
        final List<SubTask> steps = task.subtaskList;
        if (steps == null) return;
        // Steps are checked in list order and only the first open goal-1 step is sent; a null list
        // sends nothing.
        for (SubTask step : steps) {
            if (matchesState(step, 1)) {
                AppExecutor.execute(new AdDataChangeTask(1, task.taskId, step.subTaskId));
                return;
            }
        }
    }
}
