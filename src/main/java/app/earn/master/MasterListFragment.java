/*
 * Paged task list for the master screen, built on ExposureListFragment. A weakly held scroll
 * listener calls trackExposure on every scroll. onTabSelected refreshes an empty list when it is
 * shown and loads more when it is hidden, except once after an item click, which sets
 * skipNextLoad. Item clicks open the task detail and report the click by task id.
 */
package app.earn.master;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.AppContext;
import app.priretia.model.TaskDetail;
import app.priretia.nav.EarnNavigator;
import app.earn.master.adapter.TaskAdapter;
import app.list.view.ListViewBuilder;
import app.loader.ModelBinding;
import app.presenter.Presenter;
import app.signin.TaskPageFetcherFactory;
import app.task.TrackingManager;
import app.binding.ViewBindingUtils;
import com.qualera.market.base.base.list.ListController;
import widget.loadmore.DataListAdapter;
import com.qualera.market.R;

/**
 * 【功能】赚大师任务列表项目
 */
public class MasterListFragment
        extends ExposureListFragment
{

    /**
     * Set by onItemClicked and cleared by the next hidden-tab call, so the first
     * onTabSelected(false) after a click skips triggerLoadMore once.
     */
    public boolean skipNextLoad = false;

    public MasterListFragment()
    {
    }

    @Override
    public final void onViewCreated(View v, Bundle s)
    {
        super.onViewCreated(v, s);
        // The listener holds the fragment through a WeakReference, so the RecyclerView does not
        // keep the fragment reachable.
        recyclerView.addOnScrollListener(new WeakScrollListener(this));
    }


    @Override
    public final void onTabSelected(boolean isVisible)
    {
        if (isVisible) {
            DataListAdapter<TaskDetail, ?> da = listHelper.dataAdapter;
            // Only an empty adapter triggers a refresh; a list with rows, or no adapter, is left
            // alone.
            if (da != null && da.getItemCount() == 0) {
                listHelper.loadHelper.onRefresh();
            }
        } else if (!skipNextLoad) {
            listHelper.triggerLoadMore();
        } else {
            skipNextLoad = false;
        }
    }

    @Override
    public final View inflateContentView()
    {
        View v = getInflater().inflate(R.layout.fragment_master_list, null, false);
        // Only the recyclerView is required; the inflated root is returned as a FrameLayout.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindingUtils.findChildViewById(v, R.id.recyclerView);
        if (recyclerView == null) {
            String res = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(res));
        } else {
            return (FrameLayout) v;
        }
    }

    @Override
    public final void onItemClicked(Parcelable item)
    {
        TaskDetail task = (TaskDetail) item;
        // Set before navigating so the next hidden-tab call does not load more.
        skipNextLoad = true;
        EarnNavigator.openMasterDetail(task);
        TrackingManager.reportOfferClick(task.taskId);
    }

    @Override
    public final Presenter createPresenter()
    {
        return new TaskPageFetcherFactory(this);
    }

    @Override
    public final DataListAdapter<TaskDetail, ?> createAdapter()
    {
        return new TaskAdapter();
    }

    @Override
    public final ListController.ListConfig createListHelper()
    {
        // Builder that uses the list-state background color and shows no header.
        return new MasterListBuilder(recyclerView, listCallback);
    }

    @Override
    public final ModelBinding buildViewModel()
    {
        return new TaskPageFetcherFactory(this);
    }

    public static final class MasterListBuilder
            extends ListViewBuilder<TaskDetail>
    {
        public MasterListBuilder(RecyclerView list, ListController.ListEventListener<TaskDetail> callback)
        {
            super(list, callback);
            // The color is read through the application context, not the fragment's.
            backgroundColor = AppContext.context.getColor(R.color.list_state_bg);
            hasHeader = false;
        }
    }

    public static final class WeakScrollListener
            extends RecyclerView.OnScrollListener
    {
        public final WeakReference<MasterListFragment> fragmentRef;

        public WeakScrollListener(MasterListFragment fragment)
        {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onScrolled(RecyclerView view, int dx, int dy)
        {
            // Does nothing once the fragment has been collected.
            ExposureListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.trackExposure();
            }
        }
    }
}
