/*
 * Binds RewardItem rows in a RecyclerView. onCreateViewHolder inflates item_amount and collects
 * its five required children into an AmountItemBinding, and onBindViewHolder writes desc and coin.
 * The row's whole selected look comes from isSelect, as three things kept in step: the selected
 * state of the amount box and the title, the title's gradient colors read through the static
 * AppContext.context, and the check icon's visibility. Every bind also gives the row a fresh
 * ItemClickListener that holds this adapter, the item and its position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppContext;
import app.injection.AmountItemBinding;
import app.binding.ViewBindingUtils;
import app.priretia.model.RewardItem;
import com.qualera.market.R;
import com.qualera.market.main.widget.GradientTextView;

import widget.loadmore.DataListAdapter;

/**
 * Amount grid: each row shows a RewardItem's desc and coin, and its selected look follows
 * RewardItem.isSelect.
 */
public final class AmountAdapter extends DataListAdapter {
    /**
     * Used only to inflate rows; colors are read through AppContext.context instead.
     */
    public final Context context;

    public static final class AmountHolder extends RecyclerView.ViewHolder {
        public AmountItemBinding binding;

        public AmountHolder(AmountItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public AmountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AmountHolder holder = (AmountHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        RewardItem item = (RewardItem) getItem(position);
        // A null item leaves the row exactly as last bound, with its old texts and old click
        // listener.
        if (item != null) {
            holder.binding.titleText.setText(item.desc);
            // String.valueOf gives the text form of coin, so for example 50 shows as "50".
            holder.binding.coinText.setText(String.valueOf(item.coin));
            // The selected state lets state-list drawables on the box and the title switch to
            // their selected look.
            holder.binding.amountLayout.setSelected(item.isSelect);
            holder.binding.titleText.setSelected(item.isSelect);
            // Both branches must set colors and the check icon, since recycled holders still carry
            // the previous row's state.
            if (item.isSelect) {
                holder.binding.titleText.setStartColor(AppContext.context.getResources().getColor(R.color.amount_selected_start));
                holder.binding.titleText.setEndColor(AppContext.context.getResources().getColor(R.color.amount_selected_end));
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.binding.titleText.setStartColor(Color.WHITE);
                holder.binding.titleText.setEndColor(Color.WHITE);
                holder.binding.checkIcon.setVisibility(View.GONE);
            }
            // A new listener is made at every bind, so it carries this bind's item and position
            // rather than those of the row the holder showed before.
            holder.binding.root.setOnClickListener(new app.adapter.ItemClickListener(this, item, position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is given for layout params only; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_amount, viewGroup, false);
        // Tracks the id of the child view currently being looked up, for the error message
        int missingId = R.id.checkIcon;
        // Every child is required. The first lookup that returns null stops the chain, and
        // missingId then names that view in the exception.
        ImageView checkIcon = ViewBindingUtils.findChildViewById(view, R.id.checkIcon);
        if (checkIcon != null) {
            missingId = R.id.amountContent;
            LinearLayout contentLayout = ViewBindingUtils.findChildViewById(view, R.id.amountContent);
            if (contentLayout != null) {
                missingId = R.id.amountLayout;
                LinearLayout amountLayout = ViewBindingUtils.findChildViewById(view, R.id.amountLayout);
                if (amountLayout != null) {
                    missingId = R.id.coinText;
                    TextView coinText = ViewBindingUtils.findChildViewById(view, R.id.coinText);
                    if (coinText != null) {
                        missingId = R.id.amountTitleText;
                        GradientTextView titleText = ViewBindingUtils.findChildViewById(view, R.id.amountTitleText);
                        if (titleText != null) {
                            // The cast requires the layout's root to be a RelativeLayout; any
                            // other root fails here with a ClassCastException.
                            RelativeLayout root = (RelativeLayout) view;
                            AmountItemBinding binding = new AmountItemBinding(root, checkIcon, contentLayout, amountLayout, coinText, titleText);
                            return new AmountHolder(binding);
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
