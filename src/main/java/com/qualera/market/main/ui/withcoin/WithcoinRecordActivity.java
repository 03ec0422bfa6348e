/*
 * Shows a list of withdraw records under a title bar, with a header row above the list. The layout
 * holds a pull-to-refresh wrapper and a recycler view. The overrides supply the base list activity
 * with its content and header views, presenter, view model, StatusAdapter and RecordListBuilder.
 * onCreate then casts the presenter to the type createPresenter returns, subscribes to its profile
 * state's title data and sets up the title bar. The two factory methods must keep returning
 * DetailPresenterFactory for that cast to hold.
 */
package com.qualera.market.main.ui.withcoin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.R;
import com.qualera.market.base.base.list.BaseHeaderListActivity;
import com.qualera.market.base.base.list.ListController;

import app.injection.FooterBinding;

import app.list.view.ActivityListViewBuilder;

import app.util.ImmersiveUtil;

import ui.binding.SingleContentBinding;
import ui.binding.TitleBarBinding;

import app.contract.Result;

import app.webdialog.WithcoinBackClickListener;
import app.webdialog.WithcoinTextCallback;

import app.presenter2.DetailPresenterFactory;

import app.viewmodel2.ProfileState;

import app.loader.ModelBinding;

import app.priretia.model.WithdrawRecord;

import app.adapter.StatusAdapter;

import app.binding.ViewBindingUtils;

import app.presenter.Presenter;

import widget.loadmore.DataListAdapter;

/**
 * Screen: com.qualera.market.main.ui.withcoin.WithcoinRecordActivity
 */
public class WithcoinRecordActivity extends BaseHeaderListActivity<WithdrawRecord> {

    public static final int ZERO = 0;

    public SingleContentBinding binding;
    /**
     * Holds the header root and its text view, and is set only in createHeaderView.
     */
    public FooterBinding headerBinding;

    @Override
    public final View createContentView() {
        View content = getLayoutInflater().inflate(R.layout.earn_master_activity_withcoin_record, null, false);
        // missingId follows each lookup in turn, so the exception below names the first required
        // view that is absent.
        int missingId = R.id.refreshLayout;
        // The refresh layout and recycler view are only checked for presence. The binding keeps
        // just the root and the title bar.
        if ((SwipeRefreshLayout) ViewBindingUtils.findChildViewById(content, R.id.refreshLayout) != null) {
            missingId = R.id.recyclerView;
            if ((RecyclerView) ViewBindingUtils.findChildViewById(content, R.id.recyclerView) != null) {
                missingId = R.id.titleBar;
                View titleBarView = ViewBindingUtils.findChildViewById(content, R.id.titleBar);
                if (titleBarView != null) {
                    TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                    LinearLayout root = (LinearLayout) content;
                    binding = new SingleContentBinding(root, titleBar);
                    return root;
                }
            }
        }
        String resourceName = content.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View createHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.earn_master_view_records_header, null, false);
        TextView headerText = ViewBindingUtils.findChildViewById(headerView, R.id.headerText);
        if (headerText == null) {
            // The message names the missing header text view by its resource name.
            String resourceName = headerView.getResources().getResourceName(R.id.headerText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout root = (LinearLayout) headerView;
        headerBinding = new FooterBinding(root, headerText);
        // Inflated with no parent, the header root carries no layout params, so defaults are made.
        // The width is then forced to MATCH_PARENT in every case, so the header spans the full
        // width of the list.
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        root.setLayoutParams(layoutParams);
        return root;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersiveUtil.setLightStatusBar(this);

        // 观察用户数据
        DetailPresenterFactory factory = (DetailPresenterFactory) presenter;
        // The presenter is cast to the type createPresenter returns, and the model it gives is
        // taken as ProfileState. A different presenter or model type would throw a
        // ClassCastException here.
        ProfileState profile = (ProfileState) factory.getModel();
        // Without profile state no title observer is registered; the title setup below still runs.
        if (profile != null) {
            profile.titleData.addSubscriber(new WithcoinTextCallback(this));
        }

        // The fixed title and back listener go on the title bar held by the binding from
        // createContentView.
        binding.content.titleText.setText(R.string.priretia2_msg_record);
        binding.content.backButton.setOnClickListener(new WithcoinBackClickListener(this));
    }

    @Override
    public final Presenter createPresenter() {
        // This is a separate instance from the one buildViewModel returns, so the presenter and
        // the view model do not share state through this object.
        return new DetailPresenterFactory(this);
    }

    @Override
    public final void onResult(Result<?> result) {
    }

    @Override
    public final ModelBinding buildViewModel() {
        return new DetailPresenterFactory(this);
    }

    @Override
    public final DataListAdapter<WithdrawRecord, ?> createAdapter() {
        // The adapter binds WithdrawRecord items.
        return new StatusAdapter(this);
    }

    @Override
    public final ListController.ListConfig createListHelper() {
        // The list config is built around this activity.
        return new RecordListBuilder(this);
    }

    @Override
    public final void onItemClicked(WithdrawRecord item) {
    }

    /**
     * Only passes the activity up. Its type arguments tie the list to this activity, to
     * WithdrawRecord items and to DetailPresenterFactory.
     */
    public static final class RecordListBuilder extends ActivityListViewBuilder<WithcoinRecordActivity, WithdrawRecord, DetailPresenterFactory> {

        public RecordListBuilder(WithcoinRecordActivity activity) {
            super(activity);
        }
    }
}
