/*
 * An abstract RecyclerView adapter that keeps its rows in a public ArrayList and gives each bound
 * row a click handler. Subclasses create and fill their own holders, and they call
 * super.onBindViewHolder to get the click handling. replaceItems clears the list, reloads it and
 * notifies twice. addItems only appends, so any other caller must send its own change notice
 * afterwards.
 */
package widget.loadmore;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DataListAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    //replaceItems替换数据后置为1
    public int loadState = 0;
    /**
     * This listener is read at bind time. Setting it after rows are bound has no effect until
     * those rows are bound again.
     */
    public OnItemClickListener itemClickListener;
    public ArrayList<M> items = new ArrayList<>();

    public DataListAdapter() {
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (itemClickListener != null) {
            // A new listener object is made on every bind. It holds the position given to that
            // bind, and the item is looked up by that position only when the row is clicked.
            holder.itemView.setOnClickListener(new ItemClickListener(this, itemClickListener, position));
        }
    }

    public static final class ItemClickListener implements View.OnClickListener {

        public OnItemClickListener listener;
        public DataListAdapter adapter;
        public int position;

        public ItemClickListener(DataListAdapter adapter, OnItemClickListener itemClickListener, int itemPosition) {
            this.adapter = adapter;
            this.listener = itemClickListener;
            this.position = itemPosition;
        }

        @Override
        public final void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(position, adapter.getItem(position));
            }
        }
    }

    /**
     * A null or empty list is ignored.
     */
    public final void addItems(List<M> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            //此处不发出adapter数据更新提示
        }
    }

    /**
     * A negative or out-of-range position returns null instead of throwing, so a click can pass a
     * null model to the listener.
     */
    public final M getItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<M> items) {
        if (this.items != null) {
            this.items.clear();
        }
        //此处发出数据全删除刷新提示【!! 不能移动到后面（因为addItems会改变items的大小）】
        notifyDataSetChanged();
        addItems(items);
        //此处发出数据全加载进来刷新提示
        notifyDataSetChanged();
        // Nothing in this class sets loadState back to 0. It only records that a full replacement
        // has run at least once.
        loadState = 1;
    }

    public interface OnItemClickListener<M> {
        void onItemClick(int position, M model);
    }
}
