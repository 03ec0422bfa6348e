/*
 * Holds the input views of a form: a submit button, an agreement checkbox, and four text views for
 * name, email, phone and a hint. The LinearLayout root is not kept.
 */
package ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FormBinding {
    public final Button submitButton;
    public final CheckBox agreeBox;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView hintText;

    /**
     * The four TextView arguments bind by position, so a swapped pair compiles without any error.
     */
    public FormBinding(LinearLayout linearLayout, Button submitButton, CheckBox agreeBox, TextView nameText, TextView emailText, TextView phoneText, TextView hintText) {
        this.submitButton = submitButton;
        this.agreeBox = agreeBox;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.hintText = hintText;
    }
}
