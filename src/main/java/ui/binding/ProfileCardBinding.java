package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds the views of a card layout, including an embedded web view. Some views are held under
 * two names, one for each set of callers.
 */
public final class ProfileCardBinding {
    public final Button button;
    public final CardView card;
    public final ImageView iconView;
    public final ImageView buttonView;
    public final LinearLayout linearLayout;
    public final TextView localMoneyText;
    public final TextView coinText;
    /**
     * The same view as coinText, under the name DispatchTask reads.
     */
    public final TextView messageText;
    public final TextView coinLabel;
    /**
     * The same view as coinLabel, shown in place of coinText when that text wraps.
     */
    public final TextView extraText;
    public final TextView tagText;
    public final TextView badge;
    public final TextView linkText;
    public final TextView bioText;
    public final TextView dateText;
    public final View divider;
    public final WebView webView;
    /**
     * The same view as webView, under the name HtmlUpdateCallback reads.
     */
    public final WebView htmlView;

    /**
     * Arguments bind by position; the eight TextViews and two ImageViews share types, so a swapped
     * order compiles but binds the wrong views.
     */
    public ProfileCardBinding(RelativeLayout relativeLayout, Button button, CardView card, ImageView iconView, ImageView buttonView, LinearLayout linearLayout, TextView localMoneyText, TextView coinText, TextView coinLabel, TextView tagText, TextView badge, TextView linkText, TextView bioText, TextView dateText, View divider, WebView webView) {
        this.button = button;
        this.card = card;
        this.iconView = iconView;
        this.buttonView = buttonView;
        this.linearLayout = linearLayout;
        this.localMoneyText = localMoneyText;
        this.coinText = coinText;
        this.messageText = coinText;
        this.coinLabel = coinLabel;
        this.extraText = coinLabel;
        this.tagText = tagText;
        this.badge = badge;
        this.linkText = linkText;
        this.bioText = bioText;
        this.dateText = dateText;
        this.divider = divider;
        this.webView = webView;
        this.htmlView = webView;
    }
}
