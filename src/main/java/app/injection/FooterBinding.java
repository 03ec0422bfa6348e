/*
 * Keeps the text view of a one-line layout; the LinearLayout passed in is not kept.
 */
package app.injection;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout holding one text view: the withdraw list's footer and the withdraw records'
 * header. The text view is held under two names, one for each screen.
 */
public final class FooterBinding {
    public final TextView tipView;
    /**
     * The same view as tipView, under the name the records screen reads.
     */
    public final TextView noticeText;

    /**
     * Both fields take the same instance, so text set through either is what the other shows.
     */
    public FooterBinding(LinearLayout linearLayout, TextView textView) {
        this.tipView = textView;
        this.noticeText = textView;
    }
}
