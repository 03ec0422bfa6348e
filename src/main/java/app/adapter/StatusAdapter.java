/*
 * Binds withdrawal records into the rows of a paged list. The constructor loads the status titles.
 * onCreateViewHolder inflates the row layout and looks up its four text views. onBindViewHolder
 * fills in the amount, the date, and the status title and color, and it shows the reason only for
 * failed records that have a date.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.StatusItemBinding;
import app.binding.ViewBindingUtils;
import app.priretia.model.WithdrawRecord;
import widget.loadmore.DataListAdapter;
import com.qualera.market.R;

public final class StatusAdapter extends DataListAdapter {
    public final Context context;

    /**
     * Indexed directly by WithdrawRecord.status, so a status outside the array's range throws
     * ArrayIndexOutOfBoundsException during bind.
     */
    public final String[] titles;

    public static final class StatusHolder extends RecyclerView.ViewHolder {
        public StatusItemBinding binding;

        public StatusHolder(StatusItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public StatusAdapter(Context context) {
        this.context = context;
        this.titles = context.getResources().getStringArray(R.array.withdraw_status_titles);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatusHolder holder = (StatusHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        WithdrawRecord item = (WithdrawRecord) getItem(position);
        // A null item leaves the holder's views as they were last bound.
        if (item != null) {
            holder.binding.amountText.setText(item.amount);
            holder.binding.timeText.setText(item.date);
            holder.binding.statusText.setText(this.titles[item.status]);
            int color;
            // Status 1 gets the success color and status 2 the failed color. Every other value, 0
            // included, falls back to the default color.
            switch (item.status) {
                case 1:
                    color = context.getColor(R.color.withdraw_status_success);
                    break;
                case 2:
                    color = context.getColor(R.color.withdraw_status_failed);
                    break;
                default:
                    color = context.getColor(R.color.withdraw_status_default);
                    break;
            }

            holder.binding.statusText.setTextColor(color);
            // The reason shows only when the status is 2 and the date is non-empty. Otherwise it
            // is set to GONE explicitly, because a reused holder may still show it from an earlier
            // failed row.
            if (!TextUtils.isEmpty(item.date) && item.status == 2) {
                holder.binding.reasonText.setText(item.statusDesc);
                holder.binding.reasonText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.reasonText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_withdraw_status, viewGroup, false);
        // Tracks the id of the child view currently being looked up, for the error message
        int missingId = R.id.amountText;
        // The views are looked up in order, and the first one missing decides the message. For
        // example, if reasonText is absent, missingId is already R.id.reasonText when the code
        // reaches the throw.
        TextView amountText = ViewBindingUtils.findChildViewById(view, R.id.amountText);
        if (amountText != null) {
            missingId = R.id.recordTimeText;
            TextView timeText = ViewBindingUtils.findChildViewById(view, R.id.recordTimeText);
            if (timeText != null) {
                missingId = R.id.reasonText;
                TextView reasonText = ViewBindingUtils.findChildViewById(view, R.id.reasonText);
                if (reasonText != null) {
                    missingId = R.id.recordStatusText;
                    TextView statusText = ViewBindingUtils.findChildViewById(view, R.id.recordStatusText);
                    if (statusText != null) {
                        // Assumes the row layout's root is a FrameLayout; any other root type
                        // throws ClassCastException.
                        FrameLayout root = (FrameLayout) view;
                        StatusItemBinding binding = new StatusItemBinding(root, amountText, timeText, reasonText, statusText);
                        return new StatusHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
