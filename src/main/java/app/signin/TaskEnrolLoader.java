/*
 * A Runnable made with the TaskSubmitEventHandler to notify and an EnrolRecord holding the task
 * id. run builds and executes one request and always calls notifyResult once, on the thread that
 * runs it.
 */
package app.signin;

import android.util.SparseArray;

import app.model3.CountRecord;
import app.model3.ValueRecord;
import app.referrer.request.PagedRequest;
import network.ApiRequest;
import network.ApiResponse;
import network.BaseRequest;
import app.base.BaseRecord;

/**
 * Sends call 10108 for one task id and reports only success and the message.
 */
public final class TaskEnrolLoader implements Runnable {
    public final TaskSubmitEventHandler handler;
    public final CountRecord.EnrolRecord event;

    public TaskEnrolLoader(TaskSubmitEventHandler handler, CountRecord.EnrolRecord event) {
        this.handler = handler;
        this.event = event;
    }

    @Override public void run() {
        // event.value must be an Integer; a null or any other type throws here before any request
        // is sent.
        int taskId = (Integer) event.value;
        BaseRequest.RequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        builder.addParam(10108, "task_id", taskId);
        // Unlike the detail call, no reply type is registered for 10108; only a non-null
        // responseTypes map is ensured.
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.request = builder.request;
        if (apiRequest.request == null) {
            apiRequest.request = new BaseRequest();
        }
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        ApiResponse response = apiRequest.execute();
        // The result carries no data, only the success flag and the response message.
        BaseRecord result = new ValueRecord.ObjectValueRecord();
        result.success = response.isSuccess();
        result.message = response.getMessage();
        handler.notifyResult(result);
    }
}
