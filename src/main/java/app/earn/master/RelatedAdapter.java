/*
 * Binds SubTask steps into TitledCardBinding rows from earn_item_card, the same row layout that
 * RewardAdapter uses. The icon is a fixed drawable chosen by isFinished, so no image loading is
 * needed. Coins show with a plus sign, and a null step leaves the recycled row unchanged.
 */
package app.earn.master;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.priretia.model.SubTask;
import com.qualera.market.R;
import ui.binding.TitledCardBinding;
import widget.loadmore.DataListAdapter;

/**
 * Steps of a task on its detail screen: a mark that turns green once the step is finished, the
 * step's title, its progress and its coins.
 */
public final class RelatedAdapter extends DataListAdapter<SubTask, RelatedAdapter.StepHolder> {

    @Override
    public final StepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StepHolder(TitledCardBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earn_item_card, parent, false)));
    }

    @Override
    public final void onBindViewHolder(StepHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SubTask step = getItem(position);
        if (step == null) {
            return;
        }
        // Only isFinished 1 shows ic_check; 0 or any other value shows ic_placeholder.
        holder.binding.icon.setImageResource(step.isFinished == 1 ? R.drawable.ic_check : R.drawable.ic_placeholder);
        holder.binding.titleText.setText(step.title);
        // The count is built from isFinished and target; for example, isFinished 1 and target 3
        // give "1/3".
        holder.binding.subtitleText.setText(step.isFinished + "/" + step.target);
        // For example, coin 20 shows as "+20".
        holder.binding.valueText.setText("+" + step.coin);
    }

    public static final class StepHolder extends RecyclerView.ViewHolder {
        public final TitledCardBinding binding;

        public StepHolder(TitledCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
