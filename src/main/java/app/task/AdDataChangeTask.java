/*
 * Reports an ad data change for a goal and task, retrying up to ten times. Depending on the
 * outcome, it posts a success or an overtime event on the EventBus, each carrying a TaskInfo built
 * from goal, taskId and count.
 */
package app.task;

import network.ApiResponse;
import app.model.TaskInfo;
import app.referrer.params.ApiCall;
import app.event.EventBus;

public final class AdDataChangeTask implements Runnable {
    public final int goal;
    public final int taskId;
    public final int count;

    public AdDataChangeTask(final int goal, final int taskId, final int count) {
        this.goal = goal;
        this.taskId = taskId;
        this.count = count;
    }

    @Override
    public void run() {
        boolean success = false;
        for (int i = 10; i > 0; i--) {
            // A fresh call with command 10601 is built on each attempt, so no parameters carry
            // over between tries.
            ApiCall call = new ApiCall(10601);
            call.params.put("goal", goal);
            call.params.put("task_id", taskId);
            ApiResponse response = call.send();
            if (response.isSuccess()) {
                // 发送成功
                TaskInfo data = new TaskInfo();
                data.type = goal;
                data.taskId = taskId;
                data.subTaskId = count;
                EventBus.post("GlobalTarget_TARGET_AD_DATA_CHANGE_SUCCESS", data);
                success = true;
                break;
            }
            // The two-second sleep also runs after the tenth failure, so a full failure takes
            // about 20 seconds before the overtime event. An interrupt is only printed and does
            // not end the loop.
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 重试次数用完仍未成功
        if (!success) {
            TaskInfo data = new TaskInfo();
            data.type = goal;
            data.taskId = taskId;
            data.subTaskId = count;
            EventBus.post("GlobalTarget_TARGET_AD_DATA_CHANGE_OVERTIME", data);
        }
    }
}
