/*
 * Binds TaskCondition items as ImageTextBinding rows inflated from earn_item_image_text.
 * ImageLoader fetches the icon from condition.icon, and the title is set as text. Rows of null
 * items keep what they showed before, since the holder is recycled and nothing is cleared.
 */
package app.earn.master;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.priretia.model.TaskCondition;
import app.ui.ImageLoader;
import com.qualera.market.R;
import ui.binding.ImageTextBinding;
import widget.loadmore.DataListAdapter;

/**
 * Conditions of a task on its detail screen, each an icon over its title.
 */
public final class PhotoAdapter extends DataListAdapter<TaskCondition, PhotoAdapter.ConditionHolder> {

    @Override
    public final ConditionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConditionHolder(ImageTextBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earn_item_image_text, parent, false)));
    }

    @Override
    public final void onBindViewHolder(ConditionHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TaskCondition condition = getItem(position);
        if (condition != null) {
            ImageLoader.load(condition.icon, holder.binding.icon, false);
            holder.binding.titleText.setText(condition.title);
        }
    }

    public static final class ConditionHolder extends RecyclerView.ViewHolder {
        public final ImageTextBinding binding;

        public ConditionHolder(ImageTextBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
