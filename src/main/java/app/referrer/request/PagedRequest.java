/*
 * BaseRequest subtype whose builder presets the base URL from ServerConfig and can add per-command
 * paging parameters. create is the entry point that ApiCall and FetchTask use.
 */
package app.referrer.request;

import java.util.List;
import java.util.Map;

import app.config.ServerConfig;

import network.BaseRequest;

public final class PagedRequest extends BaseRequest {

    public static final class PagedRequestBuilder extends RequestBuilder {

        public PagedRequestBuilder() {
            super(new PagedRequest());
        }

        /**
         * Adds cmd, page, pagesize and lastid under commandId, so the command id appears both as
         * the grouping key and as the cmd value.
         */
        public final PagedRequestBuilder pageParams(int commandId,
                                                    int pageNum, int pageSize, String lastId) {

            addParam(commandId, "cmd", commandId);
            addParam(commandId, "page", pageNum);
            addParam(commandId, "pagesize", pageSize);
            addParam(commandId, "lastid", lastId);
            return this;
        }

        @Override
        public final RequestBuilder setValue(Object value) {
            super.setValue(value);
            return this;
        }

        /**
         * Assigns the list to request.items directly instead of calling the base method.
         */
        @Override
        public final RequestBuilder setItems(List items) {
            request.items = items;
            return this;
        }

        @Override
        public final RequestBuilder setParams(Map params) {
            super.setParams(params);
            return this;
        }
    }

    public static PagedRequestBuilder create() {
        PagedRequestBuilder builder = new PagedRequestBuilder();
        // The URL is read on each create call, so a changed server config applies to requests
        // built afterwards.
        builder.request.url = ServerConfig.getBaseUrl();
        return builder;
    }
}
