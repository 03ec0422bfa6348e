/*
 * Holds the main screen's views. The constructor stores the pager twice, as pager and as
 * viewPager, so both fields always name the same ViewPager.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import tabs.TabsBinding;

/**
 * root is the main screen's ConstraintLayout, holding the tab bar and the page pager.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final TabsBinding tabs;
    public final ViewPager pager;
    /**
     * The same view as pager, under the name TabSelector reads.
     */
    public final ViewPager viewPager;

    public ActivityMainBinding(ConstraintLayout constraintLayout, TabsBinding tabs, ViewPager pager) {
        this.root = constraintLayout;
        this.tabs = tabs;
        this.pager = pager;
        this.viewPager = pager;
    }
}
