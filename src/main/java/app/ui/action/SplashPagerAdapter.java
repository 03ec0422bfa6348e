package app.ui.action;

import androidx.fragment.app.u5dc_2;
import androidx.fragment.app.u5e6_2;
import androidx.fragment.app.u5f2_2;

import java.util.List;

public final class SplashPagerAdapter extends u5f2_2 {

    public List<u5dc_2> fragments;

    /**
     * Returns -2 for an object not in fragments and -1 otherwise, including when fragments is
     * null.
     */
    @Override
    public final int ד(Object object) {
        if (fragments != null && !fragments.contains(object)) {
            return -2;
        } else {
            return -1;
        }
    }

    public SplashPagerAdapter(u5e6_2 fm, List<u5dc_2> list) {
        super(fm);
        this.fragments = list;
    }

    /**
     * fragments must be non-null here. Its size is the page count.
     */
    @Override
    public final int ג() {
        return this.fragments.size();
    }

}
