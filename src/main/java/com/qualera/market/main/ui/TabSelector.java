/*
 * Drives a three-tab bar whose titles, icons and views come from parallel arrays indexed by tab
 * position. The constructor turns each title and icon pair into a TabItem and draws every tab
 * unselected, and each updateTab call also attaches this object as the tab view's click listener
 * with its index as the tag. A click asks the main activity to switch pages when the position
 * differs from the pager's current item, then redraws all tabs unselected and the clicked one
 * selected.
 */
package com.qualera.market.main.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualera.market.R;

import java.util.ArrayList;
import java.util.List;

import tabs.TabsBinding;

public final class TabSelector implements View.OnClickListener {

    /**
     * The four id arrays must keep the same length and order; tab i uses entry i of each, and
     * updateTab throws for an index outside them.
     */
    public final int[] tabTitleIds;

    public final int[] normalIconIds;
    public final int[] selectedIconIds;
    public final int[] tabViewIds;
    public int normalColor;
    public int selectedColor;
    public TabCallback listener;

    public final TabsBinding container;


    public static final class TabItem {

        public String label;
        public int iconRes;
        public int selectedIconRes;
    }

    public interface TabCallback {

    }

    public TabSelector(Context context, TabsBinding binding) {
        tabTitleIds = new int[]{
                R.string.nav_hub, R.string.nav_earn,
                R.string.nav_profile
        };

        normalIconIds = new int[]{
                R.drawable.ic_tab_hub_normal, R.drawable.ic_tab_earn_normal,
                R.drawable.ic_tab_account_normal
        };

        selectedIconIds = new int[]{
                R.drawable.ic_tab_hub_selected, R.drawable.ic_tab_earn_selected,
                R.drawable.ic_tab_account_selected
        };

        tabViewIds = new int[]{
                R.id.ll_tak_news, R.id.ll_tak_story, R.id.ll_tak_profile
        };

        this.tabItems = new ArrayList<>();

        this.container = binding;
        this.normalColor = context.getResources().getColor(R.color.tab_color_normal);
        this.selectedColor = context.getResources().getColor(R.color.color_budget);

        ArrayList<TabItem> list = new ArrayList<>();
        int i = 0;
        while (true) {
            int[] titles = this.tabTitleIds;
            if (i >= titles.length) {
                break;
            }
            TabItem item = new TabItem();
            item.label = context.getString(titles[i]);
            item.iconRes = this.normalIconIds[i];
            item.selectedIconRes = this.selectedIconIds[i];
            list.add(item);
            i++;
        }
        // The list is empty only when there are no titles, and then the empty list set above is
        // kept.
        if (list.size() != 0) {
            this.tabItems = list;
        }
        // Draws every tab unselected at first; this also attaches the click listener and index tag
        // to each tab view.
        for (int index = 0; index < this.tabTitleIds.length; index++) {
            updateTab(index, false);
        }
    }

    public void onClick(View view) {
        // With no listener set a click changes nothing, not even the tab highlight.
        if (this.listener != null) {
            int position = ((Integer) view.getTag()).intValue();
            // The listener must be a PrireTiaMainActivity.PageChangeListener, otherwise this cast
            // throws ClassCastException.
            PrireTiaMainActivity.PageChangeListener pageListener = (PrireTiaMainActivity.PageChangeListener) listener;


            if (pageListener != null) {
                PrireTiaMainActivity mainActivity = pageListener.activityRef.get();
                if (mainActivity != null && !mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    // Re-selecting the shown page does not call selectTab, and a finishing or
                    // destroyed activity is skipped; the highlight below is still redrawn.
                    if (position != mainActivity.binding.viewPager.getCurrentItem()) {
                        mainActivity.selectTab(position);
                    }
                }
            }
            for (int i = 0; i < this.tabTitleIds.length; i++) {
                updateTab(i, false);
            }
            updateTab(position, true);
        }
    }

    public final void updateTab(int index, boolean selected) {
        // The view id comes from tabViewIds at the same index as the tab's title and icons.
        View tabView = this.container.root.findViewById(this.tabViewIds[index]);
        tabView.setTag(Integer.valueOf(index));
        tabView.setOnClickListener(this);
        TextView textView = tabView.findViewById(R.id.tv_tab_name);
        ImageView imageView = tabView.findViewById(R.id.iv_tab_logo);
        View redPoint = tabView.findViewById(R.id.iv_tab_red_point);
        // The red point is hidden on every redraw.
        redPoint.setVisibility(View.GONE);
        TabItem item = this.tabItems.get(index);
        imageView.setImageResource(selected ? item.selectedIconRes : item.iconRes);
        textView.setText(this.tabItems.get(index).label);
        textView.setTextColor(selected ? this.selectedColor : this.normalColor);
    }

    /**
     * Starts as an empty list and the constructor replaces it with one item per title, in tab
     * order.
     */
    public List<TabItem> tabItems;
}
