/*
 * Click listener whose type picks the action. Type 0 treats target as a ListViewBuilder and asks
 * its listener for page 1. Any other type treats target as a MasterDetailActivity and exits it
 * with animation.
 */
package app.list.view;

import android.view.View;

import com.qualera.market.main.ui.master.MasterDetailActivity;

public final class ListClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ListClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                final var builder = (ListViewBuilder<?>) target;
                final var listener = builder.listenerRef.get();
                // Nothing happens once the weakly held listener has been collected.
                // ListViewBuilder's loading view uses type 0, so a tap there reloads from page 1.
                if (listener != null) listener.onPageRequested(1);
                break;
            default:
                final var activity = (MasterDetailActivity) target;
                activity.exitWithAnimation();
                break;
        }
    }
}
