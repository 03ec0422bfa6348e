package com.qualera.market.main.ui.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.qualera.market.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.ServerConfig;
import app.priretia.model.TaskDetail;
import app.referrer.params.ApiCall;
import app.task.LoginRepository;
import testsupport.StandInServer;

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
        StandInServer.awaitMain(() -> activity.listHelper.dataAdapter.getItemCount() == 10);
        assertTrue(activity.listHelper.wrapperAdapter.canLoadMore());

        activity.listHelper.triggerLoadMore();
        StandInServer.awaitMain(() -> activity.listHelper.dataAdapter.getItemCount() == 12);
        assertEquals(211, ((TaskDetail) activity.listHelper.dataAdapter.getItem(10)).taskId);
        assertFalse(activity.listHelper.wrapperAdapter.canLoadMore());
    }

    @Test
    public void aFailedPageShowsTheRetryViewWhoseTapLoadsIt() throws Exception {
        String host = ServerConfig.host;
        ServerConfig.host = "127.0.0.1:1";
        MasterDoingActivity activity = Robolectric.buildActivity(MasterDoingActivity.class).setup().get();
        ViewGroup slot = (ViewGroup) activity.listHelper.wrapperAdapter.emptyView;
        StandInServer.awaitMain(() -> slot.getChildAt(0).findViewById(R.id.tipView) != null);

        ServerConfig.host = host;
        View retry = slot.getChildAt(0);
        assertNotNull(retry);
        retry.performClick();
        StandInServer.awaitMain(() -> activity.listHelper.dataAdapter.getItemCount() == 10);
    }
}
