/*
 * Binds InviteRecord rows in a RecyclerView. onCreateViewHolder inflates act_item_callfor_record
 * with the adapter's own context and collects the avatar, code text, income text and divider into
 * a BannerCardBinding, failing on the first one that is missing. Binding writes the invite code
 * and the total income with a plus sign; the avatar and divider keep the layout's look.
 */
package app.callfor.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.R;

import app.binding.ViewBindingUtils;
import app.priretia.model.InviteRecord;
import ui.binding.BannerCardBinding;
import widget.loadmore.DataListAdapter;

/**
 * Invite-record rows: the friend's invite code and the income earned from the friend.
 */
public final class CallforAdapter extends DataListAdapter<InviteRecord, CallforAdapter.RecordHolder> {

    public final Context context;

    public CallforAdapter(Context context) {
        this.context = context;
    }

    public static final class RecordHolder extends RecyclerView.ViewHolder {
        public final BannerCardBinding binding;

        public RecordHolder(BannerCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.act_item_callfor_record, parent, false);
        // missingId always names the child being looked up, so the exception names the first one
        // that is absent.
        int missingId = R.id.recordAvatar;
        ImageView avatar = ViewBindingUtils.findChildViewById(view, R.id.recordAvatar);
        if (avatar != null) {
            missingId = R.id.recordCodeText;
            TextView codeText = ViewBindingUtils.findChildViewById(view, R.id.recordCodeText);
            if (codeText != null) {
                missingId = R.id.recordIncomeText;
                TextView incomeText = ViewBindingUtils.findChildViewById(view, R.id.recordIncomeText);
                if (incomeText != null) {
                    missingId = R.id.recordDivider;
                    View divider = ViewBindingUtils.findChildViewById(view, R.id.recordDivider);
                    if (divider != null) {
                        // The cast requires the layout's root to be a ConstraintLayout.
                        return new RecordHolder(new BannerCardBinding((ConstraintLayout) view, avatar, codeText, incomeText, divider));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        InviteRecord item = getItem(position);
        // A null item leaves the recycled row with its earlier texts.
        if (item != null) {
            holder.binding.codeText.setText(item.inviteCode);
            // String concatenation gives the text form of totalIncome; for example, 12 shows as
            // "+12".
            holder.binding.incomeText.setText("+" + item.totalIncome);
        }
    }
}
