/*
 * Keeps the views of one amount option, so code can set its check mark, coin text and gradient
 * title without lookups.
 */
package app.injection;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualera.market.main.widget.GradientTextView;

/**
 * root is the RelativeLayout of one amount item; contentLayout only has to exist.
 */
public final class AmountItemBinding {
    public final RelativeLayout root;
    public final ImageView checkIcon;
    public final LinearLayout amountLayout;
    public final TextView coinText;
    public final GradientTextView titleText;

    /**
     * The arguments follow the item's view order; contentLayout is taken so the caller passes
     * every view, but no field keeps it.
     */
    public AmountItemBinding(RelativeLayout relativeLayout, ImageView checkIcon, LinearLayout contentLayout, LinearLayout amountLayout, TextView coinText, GradientTextView titleText) {
        this.root = relativeLayout;
        this.checkIcon = checkIcon;
        this.amountLayout = amountLayout;
        this.coinText = coinText;
        this.titleText = titleText;
    }
}
