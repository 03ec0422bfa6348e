/*
 * Sets up twelve tasks, 201 to 212, for a new user with one call each, then runs
 * MasterDoingActivity's list helper over them. The helper's data adapter holds the rows, and its
 * wrapping LoadMoreAdapter adds the footer, the empty view and the load-more state. Pages of ten
 * are fetched by the last id shown. The tests cover paging, a failed first load with its retry
 * view, a screen tall enough to need a second page at once, a reattached adapter and a smooth
 * scroll.
 */
package com.qualera.market.main.ui.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.R;
import com.qualera.market.common.widget.recyclerview.ScrollSpeedLinearLayoutManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.config.ServerConfig;
import app.network.ItemsResponse;
import app.priretia.model.TaskDetail;
import app.referrer.params.ApiCall;
import app.task.LoginRepository;
import testsupport.StandInServer;
import widget.loadmore.LoadMoreAdapter;

/**
 * The list framework as the "doing" tasks screen (cmd 10104, ten a page) runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterDoingActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        new LoginRepository().loginWithInviteCode("");
        for (int taskId = 201; taskId <= 212; taskId++) {
            assertTrue(new ApiCall(10108).put("task_id", taskId).send().isSuccess());
        }
    }

    @Test
    public void pagesAppendByLastIdAndTheLastPageStopsLoadMore() throws Exception {
        MasterDoingActivity activity = Robolectric.buildActivity(MasterDoingActivity.class).setup().get();
        // With twelve tasks at ten a page, the first page fills ten rows and leaves more to load.
        StandInServer.awaitMain(() -> activity.listHelper.dataAdapter.getItemCount() == 10);
        assertTrue(activity.listHelper.wrapperAdapter.canLoadMore());

        activity.listHelper.triggerLoadMore();
        StandInServer.awaitMain(() -> activity.listHelper.dataAdapter.getItemCount() == 12);
        // Page 2 starts after task 210, so row 10 is task 211. That page holds only two rows,
        // fewer than ten, so load-more stops.
        assertEquals(211, ((TaskDetail) activity.listHelper.dataAdapter.getItem(10)).taskId);
        assertFalse(activity.listHelper.wrapperAdapter.canLoadMore());
    }

    @Test
    public void aFailedPageShowsTheRetryViewWhoseTapLoadsIt() throws Exception {
        String host = ServerConfig.host;
        // With nothing reachable at this host the first load fails, and the empty view shows the
        // retry layout with its tip.
        ServerConfig.host = "127.0.0.1:1";
        MasterDoingActivity activity = Robolectric.buildActivity(MasterDoingActivity.class).setup().get();
        ViewGroup slot = (ViewGroup) activity.listHelper.wrapperAdapter.emptyView;
        StandInServer.awaitMain(() -> slot.getChildAt(0).findViewById(R.id.tipView) != null);

        ServerConfig.host = host;
        View retry = slot.getChildAt(0);
        assertNotNull(retry);
        // The host is restored before the tap, so the retried request fills the first ten rows.
        retry.performClick();
        StandInServer.awaitMain(() -> activity.listHelper.dataAdapter.getItemCount() == 10);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aFirstPageShortOfTheScreenBringsTheNextAndAListAttachedAgainHearsOfPages() throws Exception {
        // At 2000 dp tall, ten rows don't fill the screen, so page 2 loads at once without a
        // scroll: twelve rows plus the footer make thirteen children.
        MasterDoingActivity activity = Robolectric.buildActivity(MasterDoingActivity.class).setup().get();
        RecyclerView list = activity.listHelper.wrapperAdapter.recyclerView;
        // Twelve rows and the footer are laid out, with no scroll.
        StandInServer.awaitMain(() -> list.getChildCount() == 13);

        LoadMoreAdapter wrapper = activity.listHelper.wrapperAdapter;
        // The same wrapper is detached and attached again, then a load is marked in flight and an
        // empty page is delivered. The wait checks that the reattached wrapper still hears of the
        // page and clears isLoading.
        list.setAdapter(null);
        list.setAdapter(wrapper);
        wrapper.isLoading = true;
        activity.listHelper.onDataLoaded(new ItemsResponse<>());
        StandInServer.awaitMain(() -> !wrapper.isLoading);
    }

    @Test
    public void aSmoothScrollToARowNotLaidOutYetEndsThere() throws Exception {
        MasterDoingActivity activity = Robolectric.buildActivity(MasterDoingActivity.class).setup().get();
        StandInServer.awaitMain(() -> activity.listHelper.dataAdapter.getItemCount() == 10);
        RecyclerView list = activity.listHelper.wrapperAdapter.recyclerView;
        // A new ScrollSpeedLinearLayoutManger replaces the list's layout manager, and idling lays
        // the rows out under it before the scroll.
        list.setLayoutManager(new ScrollSpeedLinearLayoutManger(activity) {
        });
        shadowOf(Looper.getMainLooper()).idle();

        list.smoothScrollToPosition(9);
        // Two seconds of main-looper time let the smooth scroll run to its end, where row 9 must
        // have a view holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(list.findViewHolderForAdapterPosition(9));
    }
}
