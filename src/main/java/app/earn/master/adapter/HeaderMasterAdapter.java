/*
 * Shows menu entries as icon-and-title cells and makes each cell tappable. Rows are built from the
 * shared image-text layout and filled from the MenuItem at their position. A tap first logs one
 * fixed event through the analytics field, when it is set, then hands the entry's action object to
 * EarnNavigator.
 */
package app.earn.master.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.priretia.model.MenuItem;
import app.priretia.nav.EarnNavigator;
import app.ui.ImageLoader;
import com.qualera.market.R;
import ui.binding.ImageTextBinding;
import widget.loadmore.DataListAdapter;

/**
 * Horizontal menu of the home tab's header panel. A tap is logged and runs the entry's action.
 */
public final class HeaderMasterAdapter extends DataListAdapter<MenuItem, HeaderMasterAdapter.MenuHolder> {

    /**
     * Set by the panel after the adapter is attached; taps before that are not logged.
     */
    public AnalyticsEvents analytics;

    @Override
    public final MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row view itself; the
        // binding keeps the views, so binding a row needs no lookups.
        return new MenuHolder(ImageTextBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earn_item_image_text, parent, false)));
    }

    @Override
    public final void onBindViewHolder(MenuHolder holder, int position) {
        // The base class's binding runs first; a position with no item leaves the row as it was.
        super.onBindViewHolder(holder, position);
        final MenuItem item = getItem(position);
        if (item == null) {
            return;
        }
        ImageLoader.load(item.icon, holder.binding.icon, false);
        holder.binding.titleText.setText(item.title);
        // The listener captures this item, so a tap runs the action of the entry bound here, while
        // analytics is read at tap time.
        holder.binding.root.setOnClickListener(v -> {
            if (analytics != null) {
                analytics.trackEvent("menu_click");
            }
            EarnNavigator.dispatchAction(item.actObj);
        });
    }

    public static final class MenuHolder extends RecyclerView.ViewHolder {
        public final ImageTextBinding binding;

        public MenuHolder(ImageTextBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
