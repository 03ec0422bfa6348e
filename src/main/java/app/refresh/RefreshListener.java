/*
 * Handles a pull on the home tab's SwipeRefreshLayout by sending a header record to the fragment
 * and then refreshing each child section.
 */
package app.refresh;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.base.base.list.BaseListFragment;

import app.earn.master.RewardHomeFragment;
import app.lifecycle.BaseFragmentPresenter;
import app.model3.TypedRecord;

/**
 * Pull-to-refresh of the home tab: asks for the wallet header again and reloads every section.
 * The spinner stops when the header's result arrives.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RewardHomeFragment fragment;

    public RefreshListener(RewardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.sendToView(new TypedRecord.HomeHeaderRecord());
        // Lists start again from their first page; the other sections ask again as when shown.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            // Lists are checked first, so a list gets only onReload even if it is also a
            // BaseFragmentPresenter. onTabSelected(true) is called directly, so the child's shown
            // flag stays as it was.
            if (child instanceof BaseListFragment) {
                ((BaseListFragment<?, ?>) child).onReload();
            } else if (child instanceof BaseFragmentPresenter) {
                ((BaseFragmentPresenter) child).onTabSelected(true);
            }
        }
    }
}
