/*
 * Shows a task list panel whose title counts down and whose subtitle and icon come from a view
 * model. The presenter's module supplies a ProfileViewModel; four observers subscribed in
 * onViewCreated toggle the panel on refreshed pages, restart the countdown, set the subtitle and
 * load the icon. The timer calls onTick, which writes h:m:s into the title and hides the panel at
 * zero; onDestroyView cancels it. inflateContentView must build the binding before onViewCreated
 * and the observers read it.
 */
package app.earn.master;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.priretia.model.TaskDetail;
import app.priretia.nav.EarnNavigator;
import app.earn.master.adapter.TaskAdapter;
import app.list.view.PlainListViewBuilder;
import app.loader.ModelBinding;
import app.model3.ProfileViewModel;
import app.presenter.Presenter;
import app.presenter.ModelPresenter;
import app.signin.TaskDetailFetcherFactory;
import app.task.TrackingManager;
import app.util.CountdownTimer;
import app.binding.ViewBindingUtils;
import com.qualera.market.base.base.list.ListController;
import ui.binding.ListPanelBinding;
import widget.loadmore.DataListAdapter;
import com.qualera.market.R;

/**
 * 【功能】赚大师任务列表项目
 */
public class CountdownListFragment
        extends ExposureListFragment
        implements CountdownTimer.TickListener
{

    public static final int ITEM_TYPE;

    public ListPanelBinding binding;
    /**
     * Created with this fragment as its tick listener, so each tick lands in onTick;
     * CountdownCallback sets the remaining time and starts it.
     */
    public final CountdownTimer countdownTimer = new CountdownTimer(this);

    static {
        ITEM_TYPE = 0;
    }


    @Override
    public final void onTick(long millis)
    {
        // Splits the remaining millis into clock parts; e.g. 3725000 ms gives 1 hour, 2 minutes
        // and 5 seconds. Hours are not capped at 24.
        int seconds = (int) (millis % 60000L / 1000L);
        int minutes = (int) (millis % 3600000L / 60000L);
        int hours = (int) (millis / 3600000L);
        StringBuilder builder = new StringBuilder();
        // Parts are joined with ':' and nothing follows the seconds; any padding of a part is up
        // to appendUnit.
        CountdownTimer.appendUnit(hours, builder, ":");
        CountdownTimer.appendUnit(minutes, builder, ":");
        CountdownTimer.appendUnit(seconds, builder, "");
        binding.titleText.setText(builder.toString());
        // Once the countdown reaches zero the whole panel is hidden, not just the title.
        if (millis <= 0) {
            binding.root.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Stops the timer so no further ticks write into the view that is being torn down.
        countdownTimer.cancel();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        binding.list.setNestedScrollingEnabled(false);
        // The cast relies on createPresenter returning a TaskDetailFetcherFactory; the model is
        // read from its module.
        ModelPresenter modelPresenter = ((TaskDetailFetcherFactory) presenter).module;
        ProfileViewModel model = (ProfileViewModel) (modelPresenter != null ? modelPresenter.model : null);
        // Refreshed pages drive panel visibility, countdownData starts the countdown, titleData
        // fills the subtitle and iconData loads the icon.
        model.refreshResult.addSubscriber(new ListVisibilityCallback(this));
        model.countdownData.addSubscriber(new CountdownCallback(this));
        model.titleData.addSubscriber(new TitleTextCallback(this));
        model.iconData.addSubscriber(new ImageLoadCallback(this));
    }

    @Override
    public final View inflateContentView()
    {
        // Each required child is checked in turn while viewId tracks the current one, so the
        // exception names the first view that is missing.
        View view = getInflater().inflate(R.layout.fragment_countdown_list, null, false);
        int viewId = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindingUtils.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            // panelImage and panelHeader must exist but are not kept in the binding.
            viewId = R.id.panelImage;
            if ((ImageView) ViewBindingUtils.findChildViewById(view, R.id.panelImage) != null) {
                viewId = R.id.panelIcon;
                ImageView icon = ViewBindingUtils.findChildViewById(view, R.id.panelIcon);
                if (icon != null) {
                    viewId = R.id.panelHeader;
                    if ((LinearLayout) ViewBindingUtils.findChildViewById(view, R.id.panelHeader) != null) {
                        viewId = R.id.panelTitle;
                        TextView titleText = ViewBindingUtils.findChildViewById(view, R.id.panelTitle);
                        if (titleText != null) {
                            viewId = R.id.panelSubtitle;
                            TextView subtitleText = ViewBindingUtils.findChildViewById(view, R.id.panelSubtitle);
                            if (subtitleText != null) {
                                FrameLayout root = (FrameLayout) view;
                                // The binding has to be set here, before onViewCreated and the
                                // observers use it.
                                binding = new ListPanelBinding(root, recyclerView, icon, titleText, subtitleText);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final DataListAdapter<TaskDetail, ?> createAdapter()
    {
        return new TaskAdapter();
    }

    @Override
    public final ListController.ListConfig createListHelper()
    {
        // The list is built without a header row.
        PlainListViewBuilder builder = new PlainListViewBuilder<TaskDetail>(recyclerView, listCallback);
        builder.hasHeader = false;
        return builder;
    }

    @Override
    public final Presenter createPresenter()
    {
        // Presenter and view model are separate TaskDetailFetcherFactory instances, each bound to
        // this fragment.
        return new TaskDetailFetcherFactory(this);
    }

    @Override
    public final ModelBinding buildViewModel()
    {
        return new TaskDetailFetcherFactory(this);
    }

    @Override
    public final void onItemClicked(Parcelable item)
    {
        // Opens the detail screen for the clicked task, then reports the click by its task id.
        TaskDetail task = (TaskDetail) item;
        EarnNavigator.openMasterDetail(task);
        TrackingManager.reportOfferClick(task.taskId);
    }

    @Override
    public final void onTabSelected(boolean isVisible)
    {
        // Every selection change, shown or hidden, asks the list helper to load more; isVisible is
        // not checked.
        listHelper.triggerLoadMore();
    }
}
