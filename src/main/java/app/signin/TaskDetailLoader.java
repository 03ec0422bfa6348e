/*
 * A Runnable built with the TaskSubmitEventHandler that receives the outcome and the
 * TaskDetailRecord that names the task. All the work happens in run, on whichever thread runs it.
 * run builds one request, registers the reply type, executes it, and ends with exactly one
 * notifyResult call.
 */
package app.signin;

import android.util.SparseArray;

import app.priretia.model.TaskDetail;
import app.model3.CountRecord;
import app.model3.ValueRecord;
import app.referrer.request.PagedRequest;
import network.ApiRequest;
import network.ApiResponse;
import network.BaseRequest;

/**
 * Sends call 10107 for one task id and reports the returned TaskDetail.
 */
public final class TaskDetailLoader implements Runnable {
    public final TaskSubmitEventHandler handler;
    public final CountRecord.TaskDetailRecord event;

    public TaskDetailLoader(TaskSubmitEventHandler handler, CountRecord.TaskDetailRecord event) {
        this.handler = handler;
        this.event = event;
    }

    @Override public void run() {
        // event.value must hold an Integer; a null value fails when unboxed.
        int taskId = (Integer) event.value;
        BaseRequest.RequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        builder.addParam(10107, "task_id", taskId);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.request = builder.request;
        // The TaskDetail cast of the reply data after execute depends on this 10107 mapping.
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        apiRequest.responseTypes.put(10107, TaskDetail.class);
        if (apiRequest.request == null) {
            apiRequest.request = new BaseRequest();
        }
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        // The response comes back on this thread, and the handler is notified on the same thread.
        ApiResponse response = apiRequest.execute();
        ValueRecord.CodeValueRecord result = new ValueRecord.CodeValueRecord();
        // Success, data and message are passed through unchanged, so data may be null and the
        // receiver decides what a failure means.
        result.success = response.isSuccess();
        // The cast passes null through, so a failed call leaves value null while success and
        // message still describe the outcome.
        result.value = (TaskDetail) response.getData();
        result.message = response.getMessage();
        handler.notifyResult(result);
    }
}
