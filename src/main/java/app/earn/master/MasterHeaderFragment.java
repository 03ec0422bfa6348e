/*
 * Header panel for the master home with two cards: a horizontal list of menu items, and a card
 * with a task count plus up to three task icons. Tab selection sends a TaskListRecord, and an
 * EntryListRecord arriving in onResult decides what is shown. hasData remembers whether a
 * successful result showed anything, so a later failure does not hide content already on screen.
 * inflateContentView must run before onViewCreated, which attaches the adapter, divider and card
 * click to the binding.
 */
package app.earn.master;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.analytics.AnalyticsEvents;
import app.contract.Result;
import app.earn.master.adapter.HeaderMasterAdapter;
import app.priretia.model.MenuItem;
import app.priretia.model.TaskDetail;
import app.model3.ListRecord;
import app.model3.TypedRecord;
import app.presenter.Presenter;
import app.presenter.FragmentPresenter;
import app.signin.TaskListEventHandlerFactory;
import app.ui.ImageLoader;
import app.binding.ViewBindingUtils;
import ui.binding.GridPanelBinding;
import ui.decoration.ColorDividerDecoration;
import com.qualera.market.R;

/**
 * 【功能】赚大师首页顶部任务类列表的项目
 */
public class MasterHeaderFragment
        extends FragmentPresenter
{

    public static final int REQUEST_CODE;

    public GridPanelBinding binding;
    public HeaderMasterAdapter adapter;
    /**
     * True once a successful result left at least one card visible; read on failure to decide
     * whether to hide the panel.
     */
    public boolean hasData = false;

    static {
        REQUEST_CODE = 0;
    }

    @Override
    public final void onResult(Result result)
    {

        // Results of any other type are ignored.
        if (result instanceof ListRecord.EntryListRecord) {

            ListRecord.EntryListRecord action = (ListRecord.EntryListRecord) result;

            // A non-empty message is shown even when the result is not loaded.
            if (!TextUtils.isEmpty(action.message)) {
                showMessage(action.message);
            }
            // A failure hides the panel only when nothing was shown before; earlier content stays
            // otherwise.
            if (!action.success) {
                if(!hasData){
                    binding.root.setVisibility(View.GONE);
                }
                return;
            }
            // Success shows the panel first; each card then sets its own visibility, and the panel
            // is hidden again below if neither card is visible.
            binding.root.setVisibility(View.VISIBLE);

            List<MenuItem> menuItems = action.value;
            // Null or empty menu items hide card1 and leave the adapter's earlier items in place.
            if (menuItems == null || menuItems.size() == 0) {
                binding.card1.setVisibility(View.GONE);
            } else {
                binding.card1.setVisibility(View.VISIBLE);
                adapter.replaceItems(menuItems);
            }

            List<TaskDetail> entries = action.entries;
            // The shown count is entryCount from the result, which need not equal the number of
            // entries or icons.
            int total = action.entryCount;
            if (entries == null || entries.size() == 0) {
                binding.card2.setVisibility(View.GONE);
            } else {
                binding.card2.setVisibility(View.VISIBLE);
                binding.titleText.setText(String.valueOf(total));

                // Icons come from the first one to three entries; e.g. five entries fill all three
                // icons while the title still shows entryCount.
                if (entries.size() >= 3) {

                    binding.icon1.setVisibility(View.VISIBLE);
                    binding.icon2.setVisibility(View.VISIBLE);
                    binding.icon3.setVisibility(View.VISIBLE);

                    ImageLoader.load(entries.get(0).icon, binding.icon1, true);
                    ImageLoader.load(entries.get(1).icon, binding.icon2, true);
                    ImageLoader.load(entries.get(2).icon, binding.icon3, true);

                } else if (entries.size() == 2) {

                    binding.icon1.setVisibility(View.VISIBLE);
                    binding.icon2.setVisibility(View.VISIBLE);
                    binding.icon3.setVisibility(View.GONE);

                    ImageLoader.load(entries.get(0).icon, binding.icon1, true);
                    ImageLoader.load(entries.get(1).icon, binding.icon2, true);

                } else {

                    binding.icon1.setVisibility(View.VISIBLE);
                    binding.icon2.setVisibility(View.GONE);
                    binding.icon3.setVisibility(View.GONE);

                    ImageLoader.load(entries.get(0).icon, binding.icon1, true);
                }
            }
            // With both cards hidden the panel is hidden and hasData cleared, so a later failure
            // keeps it hidden too.
            if (binding.card1.getVisibility() == View.GONE && binding.card2.getVisibility() == View.GONE) {
                hasData = false;
                binding.root.setVisibility(View.GONE);
            } else {
                hasData = true;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Menu items scroll horizontally, with a color divider between them.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.list.setLayoutManager(manager);
        ColorDividerDecoration dividerDecoration = new ColorDividerDecoration();
        binding.list.addItemDecoration(dividerDecoration);
        adapter = new HeaderMasterAdapter();
        binding.list.setAdapter(adapter);
        // The adapter receives the shared analytics instance once it is attached to the list.
        adapter.analytics = AnalyticsEvents.INSTANCE;
        // Tapping card2 opens the doing screen via the shared listener.
        binding.card2.setOnClickListener(OpenDoingClickListener.INSTANCE);
    }

    @Override
    public final View inflateContentView()
    {
        View view = getInflater().inflate(R.layout.fragment_master_header, null, false);
        // Each required child is checked in turn while viewId tracks the current one, so the
        // exception names the first view that is missing.
        int viewId = R.id.cardImage;
        // cardImage, cardArrow and headerCountLabel must exist but are not kept in the binding.
        if ((ImageView) ViewBindingUtils.findChildViewById(view, R.id.cardImage) != null) {
            viewId = R.id.cardArrow;
            if ((ImageView) ViewBindingUtils.findChildViewById(view, R.id.cardArrow) != null) {
                viewId = R.id.headerIcon1;
                ImageView icon1 = ViewBindingUtils.findChildViewById(view, R.id.headerIcon1);
                if (icon1 != null) {
                    viewId = R.id.headerIcon2;
                    ImageView icon2 = ViewBindingUtils.findChildViewById(view, R.id.headerIcon2);
                    if (icon2 != null) {
                        viewId = R.id.headerIcon3;
                        ImageView icon3 = ViewBindingUtils.findChildViewById(view, R.id.headerIcon3);
                        if (icon3 != null) {
                            viewId = R.id.headerList;
                            RecyclerView list = ViewBindingUtils.findChildViewById(view, R.id.headerList);
                            if (list != null) {
                                viewId = R.id.headerCard1;
                                CardView card1 = ViewBindingUtils.findChildViewById(view, R.id.headerCard1);
                                if (card1 != null) {
                                    viewId = R.id.headerCard2;
                                    CardView card2 = ViewBindingUtils.findChildViewById(view, R.id.headerCard2);
                                    if (card2 != null) {
                                        viewId = R.id.headerTitleText;
                                        TextView titleText = ViewBindingUtils.findChildViewById(view, R.id.headerTitleText);
                                        if (titleText != null) {
                                            viewId = R.id.headerCountLabel;
                                            if ((TextView) ViewBindingUtils.findChildViewById(view, R.id.headerCountLabel) != null) {
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new GridPanelBinding(root, icon1, icon2, icon3, list, card1, card2, titleText);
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
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onTabSelected(boolean isVisible)
    {
        // Every tab selection, whatever isVisible is, sends a fresh TaskListRecord through
        // sendToView.
        sendToView(new TypedRecord.TaskListRecord());
    }

    @Override
    public final Presenter createPresenter()
    {
        // The presenter is a TaskListEventHandlerFactory bound to this fragment.
        return new TaskListEventHandlerFactory(this);
    }
}
