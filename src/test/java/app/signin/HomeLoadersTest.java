/*
 * Drives four home-screen loaders through a TestScreen, each test opening one factory, sending it
 * a record and waiting for the typed result record it answers with. setUp starts the server and
 * logs in with an empty invite code before every test, so each test starts with a new user whose
 * coin balance is 0, and the coin figures below count up from there. Results collect in the
 * screen, so a test that sends twice must clear them between sends.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.contract.ResultHandler;
import app.injection.AppConfig;
import app.model3.CountRecord;
import app.model3.ListRecord;
import app.model3.TypedRecord;
import app.model3.ValueRecord;
import app.network.ItemsResponse;
import app.priretia.model.AdTaskItem;
import app.priretia.model.TaskDetail;
import app.task.AdDataChangeTask;
import app.task.LoginRepository;
import app.viewmodel.DataState;
import app.viewmodel.ListViewModel;
import testsupport.StandInServer;
import testsupport.TestScreen;

@RunWith(RobolectricTestRunner.class)
public class HomeLoadersTest {

    private final TestScreen screen = new TestScreen();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        new LoginRepository().loginWithInviteCode("");
    }

    @Test
    public void homeHeaderGetsTheWalletAndAnnouncementsOnTheMainThread() throws Exception {
        screen.open(new HomeHeaderEventHandlerFactory(screen));
        screen.send(new TypedRecord.HomeHeaderRecord());

        ListRecord.ItemListRecord record = screen.awaitResult(ListRecord.ItemListRecord.class);
        assertTrue(record.success);
        // assertSame proves the header's record holds the very object in AppConfig.accountAssets,
        // so a later change to the balance there is seen through the record too.
        assertSame(AppConfig.accountAssets, record.value);
        assertEquals(0, record.value.coin);
        assertEquals(3, record.items.size());
        // The screen records whether every delivery came on the main thread, and this asserts that
        // all of them did.
        assertTrue(screen.allOnMainThread);
    }

    @Test
    public void taskListPagesByLastIdUntilTheLastPage() throws Exception {
        TaskPageFetcherFactory presenter = screen.open(new TaskPageFetcherFactory(screen));
        ListViewModel<TaskDetail> model = (ListViewModel<TaskDetail>) presenter.getModel();
        List<List<TaskDetail>> pages = new ArrayList<>();
        // Refresh and load-more results both append to one list, so pages.size() counts every page
        // delivered so far, in order.
        model.refreshResult.addSubscriber(pageObserver(pages));
        model.loadMoreResult.addSubscriber(pageObserver(pages));

        screen.send(new DataState.Refresh());
        // Waiting for each page before asking for the next keeps the list in request order, so
        // indexes 0, 1 and 2 are pages 1, 2 and 3.
        StandInServer.awaitMain(() -> pages.size() == 1);
        for (int page = 2; page <= 3; page++) {
            DataState.LoadMore more = new DataState.LoadMore();
            more.page = page;
            screen.send(more);
            // The loop variable changes, so its value is copied into an effectively final local
            // for the lambda. After page 2 is sent, for example, the wait ends once two pages have
            // arrived.
            int loaded = page;
            StandInServer.awaitMain(() -> pages.size() == loaded);
        }

        assertEquals(10, pages.get(0).size());
        assertEquals(10, pages.get(1).size());
        // Paging goes by last id: the first row of page 2 has a higher task id than the last row
        // of page 1.
        assertTrue(pages.get(1).get(0).taskId > pages.get(0).get(9).taskId);
        assertEquals(5, pages.get(2).size());
        // Each page's rows accumulate in model.items: 10 + 10 + 5 = 25.
        assertEquals(25, model.items.data.size());
        assertTrue(model.hasMoreData.data);
    }

    @Test
    public void claimingAnOfferAddsItsCoinsAndAnUnfinishedOneGetsTheServersMessage() throws Exception {
        screen.open(new OfferListFetcherFactory(screen));

        screen.send(offer(101));
        ListRecord.CodeRecord claimed = screen.awaitResult(ListRecord.CodeRecord.class);
        assertTrue(claimed.success);
        assertEquals(101, claimed.value.taskItemId);
        // The new user starts at 0 coins, so claiming offer 101 alone brings the balance to 20.
        assertEquals(20, AppConfig.accountAssets.coin);

        // Clearing the collected results keeps awaitResult from returning the first claim's
        // CodeRecord for the second send.
        screen.results.clear();
        screen.send(offer(103));
        ListRecord.CodeRecord refused = screen.awaitResult(ListRecord.CodeRecord.class);
        assertFalse(refused.success);
        assertEquals("Task not finished", refused.message);
    }

    @Test
    public void anEnrolledTaskMovesOneStepPerAdDone() throws Exception {
        screen.open(new TaskSubmitEventHandlerFactory(screen));
        CountRecord.EnrolRecord enrol = new CountRecord.EnrolRecord();
        enrol.value = 201;
        screen.send(enrol);
        assertTrue(screen.awaitResult(ValueRecord.ObjectValueRecord.class).success);

        // run() executes on the test thread, so the step is counted before the detail request
        // below goes out.
        new AdDataChangeTask(2, 201, 0).run();

        CountRecord.TaskDetailRecord detail = new CountRecord.TaskDetailRecord();
        detail.value = 201;
        screen.send(detail);
        ValueRecord.CodeValueRecord record = screen.awaitResult(ValueRecord.CodeValueRecord.class);
        assertNotNull(record.value);
        assertEquals(1, record.value.isEnroll);
        assertEquals(1, record.value.finishedStep);
    }

    /**
     * Records each delivered page as a copy of its items, so a recorded page keeps the rows it
     * arrived with whatever later happens to the response's list.
     */
    private static ResultHandler.Observer<ItemsResponse<TaskDetail>> pageObserver(List<List<TaskDetail>> pages) {
        return new ResultHandler.Observer<ItemsResponse<TaskDetail>>() {
            @Override
            public void deliver(ItemsResponse<TaskDetail> page) {
                pages.add(new ArrayList<>(page.items));
            }
        };
    }

    /**
     * Wraps an AdTaskItem of task 1 in the CurrencyRecord that the offer handler takes; the given
     * item id picks which offer is claimed.
     */
    private static TypedRecord.CurrencyRecord offer(int itemId) {
        AdTaskItem item = new AdTaskItem();
        item.taskId = 1;
        item.taskItemId = itemId;
        TypedRecord.CurrencyRecord record = new TypedRecord.CurrencyRecord();
        record.value = item;
        return record;
    }
}
