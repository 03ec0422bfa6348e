package ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a button, a check box and four text views.
 */
public final class FormBinding {
    public final Button button;
    public final CheckBox checkBox;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * The four TextView arguments bind by position; keep callers in the same order.
     */
    public FormBinding(LinearLayout linearLayout, Button button, CheckBox checkBox, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.button = button;
        this.checkBox = checkBox;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
