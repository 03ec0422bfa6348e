/*
 * Collects the views of a screen built on a FrameLayout: close and main icons, a header frame, two
 * lists, eight text views and a divider. It only stores the references it is given, so every view
 * must be found before the constructor runs.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * root is the outer FrameLayout; header is a separate FrameLayout given as the fourth
 * argument.
 */
public final class HomeScreenBinding {
    public final FrameLayout root;
    public final ImageView closeIcon;
    public final ImageView icon;
    public final FrameLayout header;
    /**
     * conditionList and subtaskList are distinct RecyclerViews, taken from the fifth and sixth
     * arguments.
     */
    public final RecyclerView conditionList;
    public final RecyclerView subtaskList;
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;
    public final TextView count;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView actionText;
    public final View divider;

    /**
     * The eight TextView arguments, title through actionText, bind purely by position; a swapped
     * pair compiles but puts text in the wrong view.
     */
    public HomeScreenBinding(FrameLayout frameLayout, ImageView closeIcon, ImageView icon, FrameLayout header, RecyclerView conditionList, RecyclerView subtaskList, TextView title, TextView subtitle, TextView price, TextView count, TextView timeText, TextView dateText, TextView statusText, TextView actionText, View divider) {
        this.root = frameLayout;
        this.closeIcon = closeIcon;
        this.icon = icon;
        this.header = header;
        this.conditionList = conditionList;
        this.subtaskList = subtaskList;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.count = count;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.divider = divider;
    }
}
