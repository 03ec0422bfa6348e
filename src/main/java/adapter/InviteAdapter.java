/*
 * Shows InviteIncome rows in a RecyclerView list built on DataListAdapter, which the constructor
 * fills with the given items. Each row is inflated from invite_item_income, and its four required
 * children are gathered into a HeaderCardBinding that the holder keeps. Binding writes only the
 * invite code and the income, so the avatar keeps whatever the layout draws.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ViewBindingUtils;
import app.priretia.model.InviteIncome;
import com.qualera.market.R;
import ui.binding.HeaderCardBinding;
import widget.loadmore.DataListAdapter;

/**
 * The invite list: one row per invitee, with their invite code and the income they brought.
 */
public final class InviteAdapter extends DataListAdapter<InviteIncome, InviteAdapter.InviteHolder> {

    /**
     * Starts with the given rows, e.g. those already loaded before the view was recreated.
     */
    public InviteAdapter(List<InviteIncome> items) {
        addItems(items);
    }

    public static final class InviteHolder extends RecyclerView.ViewHolder {
        public final HeaderCardBinding binding;

        public InviteHolder(HeaderCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public InviteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_item_income, parent, false);
        // id always holds the child currently being looked up, so when a lookup returns null the
        // exception below names exactly that view.
        int id = R.id.invite_item_avatar;
        ImageView avatarImage = (ImageView) ViewBindingUtils.findChildViewById(view, id);
        if (avatarImage != null) {
            id = R.id.invite_item_content;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindingUtils.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.invite_item_code;
                TextView codeText = (TextView) ViewBindingUtils.findChildViewById(view, id);
                if (codeText != null) {
                    id = R.id.invite_item_income;
                    TextView incomeText = (TextView) ViewBindingUtils.findChildViewById(view, id);
                    if (incomeText != null) {
                        return new InviteHolder(new HeaderCardBinding((ConstraintLayout) view, avatarImage, contentLayout, codeText, incomeText));
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, a layout without
        // invite_item_code stops the chain at the third lookup, and the message names
        // invite_item_code.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(InviteHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        InviteIncome item = getItem(position);
        // A null item leaves the recycled row with the texts it showed before.
        if (item != null) {
            holder.binding.codeText.setText(item.inviteCode);
            holder.binding.incomeText.setText(item.income);
        }
    }
}
