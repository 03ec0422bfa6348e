/*
 * Lists tasks in progress under a title bar and opens a task's detail when its row is clicked.
 * createContentView inflates the container layout, checks that the refresh layout, recycler view
 * and title bar are present, and returns the root. Rows come from a DoingDataSource, and
 * buildViewModel and createPresenter each make their own TaskPageFactory.
 */
package com.qualera.market.main.ui.master;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.R;
import com.qualera.market.base.base.list.BaseListActivity;

import app.task.TrackingManager;

import ui.binding.TitleBarBinding;

import app.contract.Result;

import app.priretia.model.TaskDetail;

import app.signin.TaskPageFactory;

import app.presenter.Presenter;

import app.earn.master.DoingDataSource;

import app.priretia.nav.EarnNavigator;

import app.loader.ModelBinding;

import widget.loadmore.DataListAdapter;

import app.binding.ViewBindingUtils;

public class MasterDoingActivity extends BaseListActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.taking_task_home));
    }

    @Override
    public final View createContentView() {
        final View view = getLayoutInflater().inflate(R.layout.layout_container, null, false);
        // id of the first required view that is missing, reported below
        int id = R.id.refreshLayout;
        if ((SwipeRefreshLayout) ViewBindingUtils.findChildViewById(view, R.id.refreshLayout) != null) {
            id = R.id.recyclerView;
            if ((RecyclerView) ViewBindingUtils.findChildViewById(view, R.id.recyclerView) != null) {
                id = R.id.titleBar;
                View titleView = ViewBindingUtils.findChildViewById(view, R.id.titleBar);
                if (titleView != null) {
                    // The title bar binding is built only to check it and is then dropped. The
                    // root, which must be a LinearLayout, is returned on its own.
                    TitleBarBinding.bind(titleView);
                    return (LinearLayout) view;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onItemClicked(Parcelable parcelable) {
        // Rows hold TaskDetail items, as the adapter's type says. The detail screen is opened
        // before the click is reported with the task id.
        final TaskDetail task = (TaskDetail) parcelable;
        EarnNavigator.openMasterDetail(task);
        TrackingManager.reportOfferClick(task.taskId);
    }

    @Override
    public final void onResult(Result result) {

    }

    @Override
    public final DataListAdapter<TaskDetail, ?> createAdapter() {
        return new DoingDataSource();
    }

    @Override
    public final ModelBinding buildViewModel() {
        return new TaskPageFactory(this);
    }

    @Override
    public final Presenter createPresenter() {
        return new TaskPageFactory(this);
    }
}
