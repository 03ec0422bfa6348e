/*
 * Defines request states. Refresh carries nothing, LoadMore carries a page number, and PageRequest
 * carries a page, a page key and a reload flag.
 */
package app.viewmodel;

import app.contract.Holder;

public class DataState extends Holder<Object>{

    public static final class Refresh extends DataState {

    }

    public static final class LoadMore extends DataState {

        public int page;
    }

    public static final class PageRequest extends DataState {

        public int page;
        public String pageKey;
        public boolean reload;
    }
}
