/*
 * Request type whose parameters always carry the report route; its builder only wraps a new
 * ReportRequest.
 */
package app.referrer.request;

import java.util.Map;

import network.BaseRequest;

public final class ReportRequest extends BaseRequest {

    public static final class ReportRequestBuilder extends RequestBuilder {

        public ReportRequestBuilder() {
            super(new ReportRequest());
        }
    }

    // ==================== Params ====================

    @Override
    public final String buildParams(Map<String, Object> config) {
        // Changes the caller's map, overwriting any existing "r" entry, before the base class
        // builds the parameters.
        config.put("r", "common/report");
        return super.buildParams(config);
    }
}
