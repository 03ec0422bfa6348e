/*
 * Pager adapter serving fragments straight from the list it is given, without a copy. getItem and
 * getCount read that list on every call, so they need it non-null and they see later changes to
 * it. getItemPosition lets the pager drop pages whose fragment has left the list.
 */
package app.ui.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class SplashPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    /**
     * Returns POSITION_NONE for an object not in fragments and POSITION_UNCHANGED otherwise,
     * including when fragments is null.
     */
    @Override
    public final int getItemPosition(Object object) {
        if (fragments != null && !fragments.contains(object)) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    public SplashPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragments = list;
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

}
