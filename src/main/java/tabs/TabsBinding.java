/*
 * Only wraps the given RelativeLayout; it checks nothing and keeps no child views.
 */
package tabs;

import android.widget.RelativeLayout;

/**
 * root is the tab bar's RelativeLayout; the tab items are found under it by id.
 */
public final class TabsBinding {
    public final RelativeLayout root;

    public TabsBinding(RelativeLayout relativeLayout) {
        this.root = relativeLayout;
    }
}
