/*
 * Handles a click on one amount row. It clears the selection flag on every item in the adapter's
 * list, then flips the clicked item's previous state, redraws the list and passes the position and
 * item to the adapter's item listener.
 */
package app.adapter;

import android.view.View;

import app.priretia.model.RewardItem;

import java.util.ArrayList;
import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final AmountAdapter adapter;

    public final RewardItem item;

    public final int position;

    public ItemClickListener(AmountAdapter adapter, RewardItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter);
        // Read before the loop clears it, so clicking the already selected item leaves nothing
        // selected.
        boolean select = item.isSelect;
        ArrayList list = adapter.items;
        // Only one amount can be selected at a time
        for (int i = 0; i < list.size(); i++) {
            ((RewardItem) list.get(i)).isSelect = false;
        }
        item.isSelect = !select;
        adapter.notifyDataSetChanged();
        adapter.itemClickListener.onItemClick(position, item);
    }
}
