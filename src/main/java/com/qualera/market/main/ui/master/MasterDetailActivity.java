/*
 * Shows one task's detail in a sheet that slides up from the bottom on the first resume and slides
 * back down before the screen closes. The task arrives as the INTENT_DATA_TASK parcelable;
 * onCreate binds it at once, reports the visit and dispatches a TaskDetailRecord with its id.
 * onResult replaces task and rebinds it when a successful CodeValueRecord carries a value, and on
 * a successful ObjectValueRecord it marks the task enrolled and hands off to checkTaskStatus.
 * checkTaskStatus either dispatches the task's action or, for an installed app, may submit a
 * sub-task and then marks the package pending. The fields task, binding and packageChecked are
 * shared by the lifecycle methods, bus events and results.
 */
package com.qualera.market.main.ui.master;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.R;
import com.qualera.market.base.base.BaseTitleActivity;

import java.util.List;

import app.text.TextFormatUtil;

import app.event.EventBus;

import app.util.AppSettings;

import app.util.DisplayUtil;

import executor.AppExecutor;

import app.ui.ImageLoader;

import app.AppContext;

import app.task.TrackingManager;

import app.task.AdDataChangeTask;

import app.priretia.model.TaskDetail;

import app.priretia.model.SubTask;

import app.model.TaskInfo;

import app.earn.master.PhotoAdapter;

import app.earn.master.RelatedAdapter;

import app.earn.master.OfferButtonClickListener;

import app.list.view.ListClickListener;

import app.signin.TaskSubmitEventHandlerFactory;

import app.model3.CountRecord;

import app.model3.ValueRecord;

import app.contract.Result;

import app.toast.ToastHelper;

import app.priretia.nav.EarnNavigator;

import app.master.MasterTaskHelper;

import app.presenter.Presenter;

import ui.binding.HomeScreenBinding;

import app.binding.ViewBindingUtils;

public class MasterDetailActivity extends BaseTitleActivity
    implements EventBus.DataChangeListener {

    public static final int DEFAULT_STATE = 0;

    public HomeScreenBinding binding;

    /**
     * Both adapters live as long as the activity; bindTask replaces their items rather than
     * creating new adapters.
     */
    public final PhotoAdapter photoAdapter = new PhotoAdapter();
    public final RelatedAdapter relatedAdapter = new RelatedAdapter();

    public TaskDetail task;
    public ProgressDialog progressDialog = null;
    /**
     * True once the task's package has been seen installed, which keeps onResume from reporting
     * the open more than once.
     */
    public boolean packageChecked = false;
    /**
     * Cleared on the first onResume, so the slide-in plays once and not on every return to this
     * screen.
     */
    public boolean shouldAnimateIn  = true;

    @Override
    public final void finish() {
        super.finish();
        // Zero for both animation resources turns off the window transition, so only the sheet's
        // own slide is seen on close.
        overridePendingTransition(DEFAULT_STATE, DEFAULT_STATE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // These flags let the layout extend under the status bar and paint that bar transparent,
        // so the content fills the whole screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // This target must match the string checked in onEvent, or events are ignored.
        EventBus.register(this, "GlobalTarget_TARGET_AD_DATA_CHANGE_SUCCESS");

        // Conditions are laid out four per row; sub-tasks stack in one vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.conditionList.setLayoutManager(layoutManager);
        binding.conditionList.setAdapter(photoAdapter);

        LinearLayoutManager subtaskLayoutManager = new LinearLayoutManager(this);
        subtaskLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.subtaskList.setLayoutManager(subtaskLayoutManager);
        binding.subtaskList.setAdapter(relatedAdapter);

        // A click on the root itself slides the sheet down and then finishes the screen.
        binding.root.setOnClickListener(view -> exitWithAnimation());
        binding.closeIcon.setOnClickListener(new ListClickListener(this, 1));
        binding.header.setOnClickListener(new OfferButtonClickListener(this));
        final Intent intent = getIntent();
        if (intent != null) {
            // Without this extra, task stays null and nothing is bound; onResume, onEvent and
            // checkTaskStatus each test task for null.
            task = intent.getParcelableExtra("INTENT_DATA_TASK");
            if (task != null) {
                TrackingManager.enqueueReport("offerdetail_enter", new int[]{task.taskId}, -1);
                bindTask(task);
                // Requests detail for this task id; onEvent sends the same request again when ad
                // data for this task changes.
                final CountRecord record  = new CountRecord.TaskDetailRecord();
                record.value = task.taskId;
                dispatchAction(record);
                final String pkg = task.adPkgName;
                // If the package is already installed when the screen opens, packageChecked starts
                // true and onResume never calls reportOpen. If the package is missing now and
                // present on a later resume, reportOpen fires on that resume only.
                if (!TextUtils.isEmpty(pkg)) {
                    packageChecked = AppSettings.isInstalled(this, pkg);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Without a task (no intent or no task extra) there is no package to check.
        final String pkg = task == null ? null : task.adPkgName;
        // The check repeats on each resume until the package is found, so the open is reported on
        // the first resume after the app is installed.
        if (!TextUtils.isEmpty(pkg) && !packageChecked) {
            if (AppSettings.isInstalled(this, pkg)) {
                packageChecked = true;
                MasterTaskHelper.reportOpen(task);
            }
        }
        if (shouldAnimateIn) {
            shouldAnimateIn = false;
            final Point size = new Point();
            DisplayUtil.getDefaultDisplay(this).getSize(size);
            final Animation animation
                    = new TranslateAnimation(0, 0, size.y, 0);
            animation.setDuration(200);
            animation.setInterpolator(this, android.R.anim.linear_interpolator);
            binding.root.startAnimation(animation);
        }
        // super.onResume runs last, after the package check and the animation setup; the framework
        // requires that it be called.
        super.onResume();
    }

    @Override
    public final void onResult(Result result) {
        // A CodeValueRecord carries task detail. On success with a non-null value it replaces task
        // and rebinds the views; a success with a null value changes nothing; a failure shows its
        // message.
        if (result instanceof ValueRecord.CodeValueRecord) {
            final ValueRecord.CodeValueRecord record
                    = (ValueRecord.CodeValueRecord) result;
            if (record.success) {
                if (record.value != null) {
                    task = record.value;
                    bindTask(record.value);
                }
            } else {
                ToastHelper.show(record.message);
            }

        } else if (result instanceof ValueRecord.ObjectValueRecord) {
            // The dialog, if one was set, is dismissed before the result is read, so it closes on
            // both success and failure.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ValueRecord.ObjectValueRecord record  = (ValueRecord.ObjectValueRecord) result;
            if (record.success) {
                // Marks the local copy enrolled before checkTaskStatus, which passes this same
                // object to MasterTaskHelper.canSubmit.
                task.isEnroll = 1;
                checkTaskStatus();
            } else {
                ToastHelper.show(record.message);
            }
        }
    }

    @Override
    public final void onEvent(String target, Object... args) {
        if ("GlobalTarget_TARGET_AD_DATA_CHANGE_SUCCESS".equals(target)) {
            final TaskDetail currentTask = task;
            // Events with no arguments, or that arrive before a task is known, are ignored. Only
            // args[0] is read, and it must be a TaskInfo or the cast throws.
            if (args != null && args.length > 0 && currentTask != null) {
                final TaskInfo info = (TaskInfo) args[0];
                // Only a change for the task on screen sends a new detail request; changes for
                // other tasks are dropped.
                if (info.taskId == currentTask.taskId) {
                    final CountRecord newRequest = new CountRecord.TaskDetailRecord();
                    newRequest.value = currentTask.taskId;
                    dispatchAction(newRequest);
                }
            }
        }
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_master_detail, null, false);
        // id of the first required view that is missing, reported below
        int id = R.id.headerImage;
        // Each step sets id before its lookup, so a failure leaves id naming the missing view. If
        // every view through detailCount exists but detailTimeText does not, the exception names
        // detailTimeText. headerImage, detailScroll, detailSheet, progressRow, progressLabel and
        // offerLabel are only checked for presence and are not passed to the binding.
        if ((ImageView) ViewBindingUtils.findChildViewById(view, R.id.headerImage) != null) {
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindingUtils.findChildViewById(view, R.id.closeIcon);
            if (closeIcon != null) {
                id = R.id.taskIcon;
                ImageView icon = ViewBindingUtils.findChildViewById(view, R.id.taskIcon);
                if (icon != null) {
                    id = R.id.offerHeader;
                    FrameLayout header = ViewBindingUtils.findChildViewById(view, R.id.offerHeader);
                    if (header != null) {
                        id = R.id.conditionList;
                        RecyclerView conditionList = ViewBindingUtils.findChildViewById(view, R.id.conditionList);
                        if (conditionList != null) {
                            id = R.id.detailScroll;
                            if ((NestedScrollView) ViewBindingUtils.findChildViewById(view, R.id.detailScroll) != null) {
                                id = R.id.detailSheet;
                                if ((LinearLayout) ViewBindingUtils.findChildViewById(view, R.id.detailSheet) != null) {
                                    id = R.id.subtaskList;
                                    RecyclerView subtaskList = ViewBindingUtils.findChildViewById(view,
                                            R.id.subtaskList);
                                    if (subtaskList != null) {
                                        id = R.id.progressRow;
                                        if ((LinearLayout) ViewBindingUtils.findChildViewById(view, R.id.progressRow) != null) {
                                            id = R.id.detailTitle;
                                            TextView title = ViewBindingUtils.findChildViewById(view,
                                                    R.id.detailTitle);
                                            if (title != null) {
                                                id = R.id.detailSubtitle;
                                                TextView subtitle = ViewBindingUtils.findChildViewById(view,
                                                        R.id.detailSubtitle);
                                                if (subtitle != null) {
                                                    id = R.id.detailPrice;
                                                    TextView price = ViewBindingUtils.findChildViewById(view,
                                                            R.id.detailPrice);
                                                    if (price != null) {
                                                        id = R.id.detailCount;
                                                        TextView count = ViewBindingUtils.findChildViewById(view,
                                                                R.id.detailCount);
                                                        if (count != null) {
                                                            id = R.id.detailTimeText;
                                                            TextView timeText = ViewBindingUtils.findChildViewById(
                                                                    view, R.id.detailTimeText);
                                                            if (timeText != null) {
                                                                id = R.id.detailDateText;
                                                                TextView dateText = ViewBindingUtils.findChildViewById(
                                                                        view, R.id.detailDateText);
                                                                if (dateText != null) {
                                                                    id = R.id.progressLabel;
                                                                    if ((TextView) ViewBindingUtils.findChildViewById(view,
                                                                            R.id.progressLabel) != null) {
                                                                        id = R.id.detailStatusText;
                                                                        TextView statusText = ViewBindingUtils
                                                                                .findChildViewById(view, R.id.detailStatusText);
                                                                        if (statusText != null) {
                                                                            id = R.id.offerLabel;
                                                                            if ((TextView) ViewBindingUtils.findChildViewById(
                                                                                    view, R.id.offerLabel) != null) {
                                                                                id = R.id.messageSubtitle;
                                                                                TextView actionText = ViewBindingUtils
                                                                                        .findChildViewById(view, R.id.messageSubtitle);
                                                                                if (actionText != null) {
                                                                                    id = R.id.dividerLine;
                                                                                    View divider = ViewBindingUtils
                                                                                            .findChildViewById(view, R.id.dividerLine);
                                                                                    if (divider != null) {
                                                                                        // The root must be a FrameLayout. Binding fields
                                                                                        // keep their own names rather than the layout ids:
                                                                                        // header holds offerHeader, icon holds taskIcon and
                                                                                        // actionText holds messageSubtitle.
                                                                                        FrameLayout root = (FrameLayout) view;
                                                                                        binding = new HomeScreenBinding(root,
                                                                                                closeIcon, icon, header, conditionList,
                                                                                                subtaskList, title, subtitle, price,
                                                                                                count, timeText, dateText,
                                                                                                statusText, actionText, divider);
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final Presenter createPresenter() {
        return new TaskSubmitEventHandlerFactory(this);
    }

    public final void checkTaskStatus() {
        // Does nothing without a task. Three paths follow: a task with no package name dispatches
        // its action, a task whose package is not installed dispatches it too, and a task whose
        // package is installed may submit a sub-task and then has its package marked pending.
        if (task == null) return;
        final String pkgname = task.adPkgName;
        if (TextUtils.isEmpty(pkgname)) { // 非包表格下载页任务，直接走内部action
            EarnNavigator.dispatchAction(task.actObj);
        } else { // 应用安装任务
            if(AppSettings.isInstalled(AppContext.context, pkgname)) {
                 if (MasterTaskHelper.canSubmit(task)) { // 直接提交
                     final List<SubTask> steps = task.subtaskList;
                     if (steps != null && !steps.isEmpty()) {
                         // Only the first sub-task in state 2 is submitted; for states [1, 2, 2]
                         // the loop stops at index 1. The break runs even when the install check
                         // below fails.
                         for (int i = 0, len = steps.size(); i < len; i++) {
                             final SubTask step = steps.get(i);
                             if (MasterTaskHelper.matchesState(step, 2)) {
                                 final String aimPkgName = task.adPkgName;
                                 final int taskId = task.taskId;
                                 final int stepId = step.subTaskId;
                                 if (AppSettings.isInstalled(AppContext.context, aimPkgName)) {
                                     AppExecutor.execute(new AdDataChangeTask(2, taskId, stepId));
                                 }
                                 break;
                             }
                         }
                     }
                 }
                 // Runs for every installed package, whether or not canSubmit allowed a
                 // submission.
                 AppSettings.markPending(AppContext.context, pkgname);
            } else {
                EarnNavigator.dispatchAction(task.actObj);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindTask(TaskDetail data) {
        // A null value returns at once, so the views keep the previous task.
        if (data == null) return;
        ImageLoader.load(data.icon, binding.icon, false);
        binding.actionText.setText(TextFormatUtil.format(data.title));
        binding.dateText.setText(TextFormatUtil.format(data.desc));
        // Progress and coins are each split across two views. With finishedStep 3 and steps 5 they
        // show as 3 and /5; with getCoin 40 and coin 100 they show as 40 and /100, and price shows
        // +100.
        binding.timeText.setText(String.valueOf(data.finishedStep));
        binding.subtitle.setText("/" + data.steps);
        binding.count.setText(String.valueOf(data.getCoin));
        binding.title.setText("/" + data.coin);
        binding.statusText.setText(TextFormatUtil.format(data.stepsDesc));
        binding.price.setText("+" + data.coin);

        final List conditions = data.conditions;
        // A null or empty list hides the grid without clearing photoAdapter, so its old items stay
        // but are not shown.
        if (conditions != null
                && conditions.size() != 0) {
            binding.conditionList.setVisibility(View.VISIBLE);
            photoAdapter.replaceItems(conditions);
        } else {
            binding.conditionList.setVisibility(View.GONE);
        }

        final List<SubTask> subTasks = data.subtaskList;
        // Sub-tasks follow the same rule: hidden when null or empty, with relatedAdapter left as
        // it was.
        if (subTasks != null
                && subTasks.size() != 0) {
            binding.subtaskList.setVisibility(View.VISIBLE);
            relatedAdapter.replaceItems(subTasks);
        } else {
            binding.subtaskList.setVisibility(View.GONE);
        }
    }

    public final void exitWithAnimation() {
        final Point size = new Point();
        DisplayUtil.getDefaultDisplay(this).getSize(size);
        final Animation animation
                = new TranslateAnimation(0, 0, 0, size.y);
        animation.setDuration(200);
        animation.setInterpolator(this, android.R.anim.linear_interpolator);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish is called only here, so the screen closes after the slide ends, and the
                // finish override then turns off the window transition.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.root.startAnimation(animation);
    }
}
