/*
 * Opens the detail of task 201 for a new user, enrols it through the header, and checks that
 * installing the task's app counts a step. The activity is given only the task id and loads the
 * full task into its task field. Enrolling sets isEnroll, and when the screen resumes with the
 * task's package installed, finishedStep rises to 1.
 */
package com.qualera.market.main.ui.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.AppContext;
import app.priretia.model.TaskDetail;
import app.task.LoginRepository;
import testsupport.StandInServer;

/**
 * An install task's detail: enrolling, then the app's install found on return.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        new LoginRepository().loginWithInviteCode("");
    }

    @Test
    public void anEnrolledTaskCountsItsStepWhenItsAppShowsUpInstalled() throws Exception {
        TaskDetail shown = new TaskDetail();
        shown.taskId = 201;
        ActivityController<MasterDetailActivity> controller = Robolectric.buildActivity(MasterDetailActivity.class,
                new Intent().putExtra("INTENT_DATA_TASK", shown)).setup();
        MasterDetailActivity detail = controller.get();
        // The package name is not in the passed task; it arrives with the loaded detail.
        StandInServer.awaitMain(() -> "com.example.game01".equals(detail.task.adPkgName));

        detail.binding.header.performClick();
        StandInServer.awaitMain(() -> detail.task.isEnroll == 1);

        PackageInfo app = new PackageInfo();
        app.packageName = detail.task.adPkgName;
        shadowOf(AppContext.context.getPackageManager()).installPackage(app);
        // Pausing and then resuming makes the screen look for the install again.
        controller.pause().resume();
        StandInServer.awaitMain(() -> detail.task.finishedStep == 1);
        assertEquals(1, detail.task.isEnroll);
    }

    @Test
    public void withoutATaskTheScreenStillResumes() {
        // With no task extra, the activity still gets through create, start and resume, and its
        // task stays null.
        MasterDetailActivity detail = Robolectric.buildActivity(MasterDetailActivity.class).setup().get();
        assertNull(detail.task);
    }
}
