/*
 * Uploads one event type with its parameter string to the current base URL, trying up to three
 * times with a two-second pause after each failure.
 */
package app.task;

import android.util.SparseArray;

import network.BaseRequest;
import network.ApiRequest;
import app.config.ServerConfig;
import app.referrer.request.ReportRequest;

public final class EventUploadTask
implements Runnable {
    public final String eventType;
    public final String eventParams;

    public EventUploadTask(String eventType, String eventParams) {
        this.eventType = eventType;
        this.eventParams = eventParams;
    }

    @Override
    public void run() {
        for (int loop = 3; loop > 0; --loop) {
            // The request is rebuilt on each attempt, and the URL is read again from ServerConfig
            // each time, so a host change between attempts takes effect.
            BaseRequest.RequestBuilder builder = new ReportRequest.ReportRequestBuilder();
            BaseRequest config = builder.request;
            config.url = ServerConfig.getBaseUrl();
            config.method = 1;
            builder.addParam(0, "type", eventType);
            builder.addParam(0, "params", eventParams);
            BaseRequest request = builder.request;
            ApiRequest sender = new ApiRequest();
            sender.request = request;
            // Guards against a null request or response-type map before execute is called.
            if (request == null) {
                sender.request = new BaseRequest();
            }
            if (sender.responseTypes == null) {
                sender.responseTypes = new SparseArray<>();
            }
            if (sender.execute().isSuccess()) break;
            // The task still sleeps after the third failure before it ends. An interrupt is
            // printed, and the loop goes on.
            try {
                Thread.sleep(2000L);
                continue;
            }
            catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
    }
}
