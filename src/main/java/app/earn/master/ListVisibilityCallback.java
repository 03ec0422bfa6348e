/*
 * Shows the countdown list panel when a refreshed page has items; for a null or empty page it
 * hides the panel only if the adapter is also empty, so rows loaded earlier keep it visible.
 */
package app.earn.master;

import android.view.View;

import java.util.List;

import app.contract.ResultHandler;
import app.network.ItemsResponse;

public final class ListVisibilityCallback extends ResultHandler.Observer
{

    public final CountdownListFragment owner;


    public ListVisibilityCallback(CountdownListFragment owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void deliver(Object obj)
    {
        ItemsResponse response = (ItemsResponse) obj;
        if (response != null) {
            List list = response.items;
            if (list != null && list.size() != 0) {
                owner.binding.root.setVisibility(View.VISIBLE);
                return;
            }
        }
        int count = owner.adapter.getItemCount();
        if (count <= 0) {
            owner.binding.root.setVisibility(View.GONE);
        }
    }
}
