/*
 * Wires the invite-record list together. ModuleBinding gets a RecordListPresenter, which keeps the
 * pages in a ProfileData model, and a RecordPageLoader, which fetches each page with command
 * CMD_INVITE_RECORDS. Each request passes the page number and key unchanged to
 * ParcelListPageLoader and asks for InviteRecord items.
 */
package app.callfor;

import app.contract.Receiver;
import app.list.presenter.PageLoader;
import app.list.view.BasePagedListPresenter;
import app.list.view.ParcelListPageLoader;
import app.loader.ModuleBinding;
import app.network.ItemsResponse;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;
import app.priretia.model.InviteRecord;
import app.viewmodel2.ProfileData;

/**
 * Pages of the user's invite records, twenty a page, for CallforRecordActivity.
 */
public final class CallforPresenter extends ModuleBinding {

    /**
     * The command that pages the invite records.
     */
    public static final int CMD_INVITE_RECORDS = 10700;

    public CallforPresenter(Receiver receiver) {
        super(receiver);
    }

    @Override
    public ModelPresenter<?> createModule() {
        return new RecordListPresenter();
    }

    @Override
    public SubscriptionHolder createSubscriber() {
        return new RecordPageLoader();
    }

    /**
     * Keeps paged InviteRecord items in a new ProfileData model.
     */
    public static final class RecordListPresenter extends BasePagedListPresenter<InviteRecord, ProfileData> {

        @Override
        public ProfileData createModel() {
            return new ProfileData();
        }
    }

    public static final class RecordPageLoader extends PageLoader<InviteRecord> {

        @Override
        public ItemsResponse<InviteRecord> loadPage(int page, String key) {
            // Twenty items per page, as the invite tab's list asks, so a first page fills a screen.
            return ParcelListPageLoader.loadListResult(CMD_INVITE_RECORDS, 20, page, key, InviteRecord.class);
        }
    }
}
