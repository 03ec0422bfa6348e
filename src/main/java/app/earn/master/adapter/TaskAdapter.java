/*
 * Fills the shared card layout from the TaskDetail at each position. Binding only copies the
 * task's icon, title, description and coins into the card's views.
 */
package app.earn.master.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.priretia.model.TaskDetail;
import app.ui.ImageLoader;
import com.qualera.market.R;
import ui.binding.TitledCardBinding;
import widget.loadmore.DataListAdapter;

/**
 * Task rows of the home tab's lists: icon, title, description and the coins on offer. Row taps
 * reach the list's screen through the item click listener.
 */
public class TaskAdapter extends DataListAdapter<TaskDetail, TaskAdapter.TaskHolder> {

    @Override
    public final TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskHolder(TitledCardBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earn_item_card, parent, false)));
    }

    @Override
    public void onBindViewHolder(TaskHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TaskDetail task = getItem(position);
        // A position with no task keeps whatever the recycled row showed before.
        if (task == null) {
            return;
        }
        ImageLoader.load(task.icon, holder.binding.icon, false);
        holder.binding.titleText.setText(task.title);
        holder.binding.subtitleText.setText(task.desc);
        // The coin count is shown signed, e.g. coin 50 becomes "+50".
        holder.binding.valueText.setText("+" + task.coin);
    }

    public static final class TaskHolder extends RecyclerView.ViewHolder {
        public final TitledCardBinding binding;

        public TaskHolder(TitledCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
