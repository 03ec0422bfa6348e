/*
 * Loads one page through its PageLoader on whatever thread runs it. It then hands the response,
 * wrapped in a PagedResult with the reload flag, to loader.notifyResult. PageLoader.dispatch
 * creates it and gives it to AppExecutor.
 */
package app.list.presenter;

import app.viewmodel.PagedResult;

public final class PageLoadTask implements Runnable {
    public final PageLoader loader;
    public final int page;
    public final String keyword;
    public final boolean reload;

    public PageLoadTask(PageLoader loader, int page, String keyword, boolean reload) {
        this.loader = loader;
        this.page = page;
        this.keyword = keyword;
        this.reload = reload;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        loader.notifyResult(new PagedResult<>(reload, loader.loadPage(page, keyword)));
    }
}
