/*
 * Binds AdTaskItem offers into TitledCardBinding rows from earn_item_card, showing the icon
 * (loaded by ImageLoader), the title, desc and the coins. A row is claimable only when adFinished
 * equals 1. Binding then enables the coin text, shows it fully opaque, and gives it a click
 * listener that passes the item to the listener field, which callers set and may leave null.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.priretia.model.AdTaskItem;
import app.ui.ImageLoader;
import com.qualera.market.R;
import ui.binding.TitledCardBinding;
import widget.loadmore.DataListAdapter;

/**
 * Offer rows of the home tab. The coins double as the claim button, which works only once the
 * offer is finished (ad_finished 1) and hands the offer to the listener.
 */
public final class RewardAdapter extends DataListAdapter<AdTaskItem, RewardAdapter.OfferHolder> {

    /**
     * Read at click time, so it can be set after the rows are bound.
     */
    public Receiver listener;

    @Override
    public final OfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferHolder(TitledCardBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earn_item_card, parent, false)));
    }

    @Override
    public final void onBindViewHolder(OfferHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AdTaskItem item = getItem(position);
        if (item == null) {
            return;
        }
        ImageLoader.load(item.icon, holder.binding.icon, false);
        holder.binding.titleText.setText(item.title);
        holder.binding.subtitleText.setText(item.desc);
        // For example, coin 30 shows as "+30".
        holder.binding.valueText.setText("+" + item.coin);
        // Any other value, such as 0, leaves the offer unfinished: the coin text is disabled,
        // dimmed to 40% alpha and has no listener.
        boolean finished = item.adFinished == 1;
        holder.binding.valueText.setEnabled(finished);
        holder.binding.valueText.setAlpha(finished ? 1f : 0.4f);
        // Rows are recycled, so an unfinished offer clears the listener of an earlier one.
        holder.binding.valueText.setOnClickListener(finished ? v -> {
            // A null listener drops the click without error.
            if (listener != null) {
                listener.onClaim(item);
            }
        } : null);
    }

    public static final class OfferHolder extends RecyclerView.ViewHolder {
        public final TitledCardBinding binding;

        public OfferHolder(TitledCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface Receiver {
        /**
         * The user asks for the coins of a finished offer.
         */
        void onClaim(AdTaskItem item);
    }
}
