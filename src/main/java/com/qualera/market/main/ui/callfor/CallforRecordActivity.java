/*
 * Shows a refreshable list of invite records under a title bar with a back button.
 * createContentView inflates the layout, checks that the refresh layout, recycler view and title
 * bar are present, and keeps the root and title bar in binding. onCreate then uses binding to set
 * the title and to make the back button close the screen. The list parts come from the factory
 * overrides: a CallforAdapter for rows, a RecordListBuilder that joins the inherited recycler view
 * to the inherited list callback, and a CallforPresenter, with buildViewModel and createPresenter
 * each building their own instance.
 */
package com.qualera.market.main.ui.callfor;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.R;
import com.qualera.market.base.base.list.BaseListActivity;
import com.qualera.market.base.base.list.ListController;

import app.util.ImmersiveUtil;

import app.list.view.ListViewBuilder;

import app.binding.ViewBindingUtils;

import app.contract.Result;

import app.priretia.model.InviteRecord;

import app.invite2.CloseActivityListener;

import app.callfor.CallforPresenter;

import app.callfor.list.CallforAdapter;

import app.presenter.Presenter;

import app.loader.ModelBinding;

import widget.loadmore.DataListAdapter;

import ui.binding.AltContentBinding;

import ui.binding.TitleBarBinding;

public class CallforRecordActivity extends BaseListActivity {

    public static final int DEFAULT_INDEX = 0;

    public AltContentBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.setImmersive(this);

        // binding is assigned only in createContentView, so that must have run before this line or
        // it throws a NullPointerException.
        binding.content.titleText.setText(R.string.my_interview);
        binding.content.backButton.setOnClickListener(new CloseActivityListener(this));
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_callfor_record, null, false);
        // id of the first required view that is missing, reported below
        int id = R.id.refreshLayout;
        // The refresh layout and recycler view are only checked for presence, and binding keeps
        // just the root and the title bar. If the refresh layout is found but the recycler view is
        // not, id stays R.id.recyclerView and the thrown message names that view.
        if ((SwipeRefreshLayout) ViewBindingUtils.findChildViewById(view, R.id.refreshLayout) != null) {
            id = R.id.recyclerView;
            if ((RecyclerView) ViewBindingUtils.findChildViewById(view, R.id.recyclerView) != null) {
                id = R.id.titleBar;
                View titleBarView = ViewBindingUtils.findChildViewById(view, R.id.titleBar);
                if (titleBarView != null) {
                    TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                    // The inflated root must be a LinearLayout or this cast throws
                    // ClassCastException.
                    LinearLayout layout = (LinearLayout) view;
                    binding = new AltContentBinding(layout, titleBar);
                    return layout;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onItemClicked(Parcelable parcelable) {
        InviteRecord recordItem = (InviteRecord) parcelable;
    }

    @Override
    public final void onResult(Result result) {

    }

    @Override
    public final DataListAdapter<InviteRecord, ?> createAdapter() {
        return new CallforAdapter(this);
    }

    @Override
    public final ListController.ListConfig createListHelper() {
        return new RecordListBuilder(this);
    }

    @Override
    public final ModelBinding buildViewModel() {
        return new CallforPresenter(this);
    }

    @Override
    public final Presenter createPresenter() {
        return new CallforPresenter(this);
    }

    public static final class RecordListBuilder extends ListViewBuilder<InviteRecord> {
        /**
         * The activity's recyclerView and listCallback are read once, when this constructor runs,
         * so later changes to those fields do not reach this builder.
         */
        public RecordListBuilder(CallforRecordActivity activity) {
            super(activity.recyclerView, activity.listCallback);
        }
    }
}
