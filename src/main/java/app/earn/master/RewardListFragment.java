/*
 * Shows a list of reward tasks that can be claimed, and hides its whole root when there is nothing
 * to show. A claim from the RewardAdapter goes out through sendToView as a CurrencyRecord. The
 * answer comes back to onResult as a CodeRecord, which removes the item and on success opens a
 * RewardDialog with the item's coin count. Visibility also follows the ListViewModel's
 * refreshResult: a non-empty refresh shows the list, and an empty one hides it only when the
 * adapter has no items either.
 */
package app.earn.master;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.base.base.list.BaseListFragment;
import com.qualera.market.base.base.list.ListController;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RewardAdapter;
import app.contract.Result;
import app.contract.ResultHandler;
import app.network.ItemsResponse;
import app.priretia.model.AdTaskItem;
import app.injection.RewardListBinding;
import app.list.view.PlainListViewBuilder;
import app.loader.ModelBinding;
import app.model3.ListRecord;
import app.model3.TypedRecord;
import app.presenter.Presenter;

import app.presenter.ModelPresenter;
import app.viewmodel.ListViewModel;
import app.signin.OfferListFetcherFactory;
import app.binding.ViewBindingUtils;
import com.qualera.market.R;
import widget.loadmore.DataListAdapter;

public class RewardListFragment extends BaseListFragment implements RewardAdapter.Receiver {

    public static final int DEFAULT_INDEX = 0;

    public RewardListBinding binding;
    /**
     * Holds the fragment's own task entries; onResult removes the claimed item from it whether or
     * not the claim succeeded.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Set in createAdapter; onResult checks it for null before touching it.
     */
    public RewardAdapter rewardAdapter;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResult(Result result) {
        if (result instanceof ListRecord.CodeRecord) {
            ListRecord.CodeRecord record = (ListRecord.CodeRecord) result;
            AdTaskItem item = record.value;
            // Removal here happens before success is checked, so a failed claim also drops the
            // item from this list, though not from the adapter.
            items.remove(item);
            if (record.success) {
                if (rewardAdapter != null) {
                    rewardAdapter.items.remove(item);
                    rewardAdapter.notifyDataSetChanged();
                    rewardAdapter.notifyDataSetChanged();
                    ArrayList adapterItems = rewardAdapter.items;
                    // Once the adapter has no items left, the whole root is hidden, e.g. claiming
                    // the last of 1 item hides the section.
                    if (adapterItems == null || adapterItems.size() == 0) {
                        binding.root.setVisibility(View.GONE);
                    }
                }

                Activity activity = getActivity();
                // The dialog is shown only while the activity is alive; otherwise this returns,
                // after the item has already been removed.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
                // The two-argument constructor is used, so the subtitle is the hint plus the local
                // currency.
                RewardDialog dialog = new RewardDialog(activity, item.coin);
                dialog.show();
            } else {
                // On failure the item stays in the adapter and the record's message is shown.
                showMessage(record.message);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setNestedScrollingEnabled(false);
        // The presenter must be an OfferListFetcherFactory, which createPresenter guarantees.
        ModelPresenter modelPresenter = ((OfferListFetcherFactory) presenter).module;
        ((ListViewModel) (modelPresenter != null ? modelPresenter.model : null)).refreshResult.addSubscriber(new ResultHandler.Observer() {
            @Override
            public final void deliver(Object data) {
                ItemsResponse response = (ItemsResponse) data;
                if (response != null) {
                    List list = response.items;
                    // Any non-empty refresh makes the section visible again, even if an earlier
                    // result hid it.
                    if (list != null && list.size() != 0) {
                        binding.root.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // An empty or null refresh hides the root only when the adapter is also empty,
                // e.g. an empty refresh with 3 items still listed keeps it visible.
                if (adapter.getItemCount() <= 0) {
                    binding.root.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public final View inflateContentView() {
        // If recyclerView is missing, id stays R.id.recyclerView and the throw below names it.
        View root = getLayoutInflater().inflate(R.layout.main_family_list_layout, null, false);
        int id = R.id.recyclerView;
        RecyclerView listView = ViewBindingUtils.findChildViewById(root, id);
        if (listView != null) {
            int emptyLayoutId = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindingUtils.findChildViewById(root, emptyLayoutId);
            if (emptyLayout != null) {
                // The root must be a FrameLayout for this cast.
                binding = new RewardListBinding((FrameLayout) root, listView, emptyLayout);
                return root;
            }
            id = emptyLayoutId;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final DataListAdapter<AdTaskItem, ?> createAdapter() {
        rewardAdapter = new RewardAdapter();
        // Setting this as listener routes the adapter's onClaim and onItemClicked calls back into
        // this fragment.
        rewardAdapter.listener = this;
        return rewardAdapter;
    }

    @Override
    public final ListController.ListConfig createListHelper() {
        ListController.ListConfig helper = new PlainListViewBuilder<>(recyclerView, listCallback);
        // The list is built without a header row.
        helper.hasHeader = false;
        return helper;
    }

    @Override
    public final void onTabSelected(boolean fromLander) {
        // Each tab selection asks the list controller to load more items.
        listHelper.triggerLoadMore();
    }

    /**
     * A claim goes to the list's loader, which reports it with call 10008 and answers with the
     * CodeRecord handled in onResult.
     */
    @Override
    public final void onClaim(AdTaskItem item) {
        TypedRecord.CurrencyRecord record = new TypedRecord.CurrencyRecord();
        record.value = item;
        sendToView(record);
    }

    @Override
    public final void onItemClicked(Parcelable item) {
        AdTaskItem taskItem = (AdTaskItem) item;
    }

    @Override
    public final Presenter createPresenter() {
        // createPresenter and buildViewModel each return a new OfferListFetcherFactory, so the two
        // are separate instances.
        return new OfferListFetcherFactory(this);
    }

    @Override
    public final ModelBinding buildViewModel() {
        return new OfferListFetcherFactory(this);
    }
}
