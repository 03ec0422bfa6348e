package app.task;

import android.util.SparseArray;

import app.api.ApiRequest;
import app.api.BaseRequest;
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
        String type = this.eventType;
        String params = this.eventParams;
        for (int loop = 3; loop > 0; --loop) {
            ApiRequest.Builder builder = new ReportRequest.Builder();
            String url = ServerConfig.getBaseUrl();
            ApiRequest config = builder.request;
            config.url = url;
            config.method = 1;
            builder.put(0, "type", type);
            builder.put(0, "params", params);
            ApiRequest request = builder.request;
            BaseRequest sender = new BaseRequest();
            sender.request = request;
            if (request == null) {
                sender.request = new ApiRequest();
            }
            if (sender.responseTypes == null) {
                sender.responseTypes = new SparseArray<>();
            }
            if (sender.send().isSuccess()) break;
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
