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
        String type = this.eventType;
        String params = this.eventParams;
        for (int loop = 3; loop > 0; --loop) {
            BaseRequest.RequestBuilder builder = new ReportRequest.ReportRequestBuilder();
            String url = ServerConfig.getBaseUrl();
            BaseRequest config = builder.request;
            config.url = url;
            config.method = 1;
            builder.addParam(0, "type", type);
            builder.addParam(0, "params", params);
            BaseRequest request = builder.request;
            ApiRequest sender = new ApiRequest();
            sender.request = request;
            if (request == null) {
                sender.request = new BaseRequest();
            }
            if (sender.responseTypes == null) {
                sender.responseTypes = new SparseArray<>();
            }
            if (sender.execute().isSuccess()) break;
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
