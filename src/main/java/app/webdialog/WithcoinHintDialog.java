/*
 * Centered, cancelable dialog that shows one message string above a confirm button. createView
 * inflates the layout and binds its three required children into binding. createConfig sets the
 * window options. onDialogCreated then puts the message into the text view and wires the button.
 * onDialogCreated reads binding, which only createView assigns, so createView must have run before
 * it.
 */
package app.webdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ViewBindingUtils;
import app.dialog.BaseDialog;
import com.qualera.market.R;
import ui.binding.ShortActionBinding;

public final class WithcoinHintDialog extends BaseDialog {

    public final String message;

    public ShortActionBinding binding;

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_coin_hint, null, false);
        int id = R.id.btn_confirm;
        // Each lookup first sets id to the child it searches for, so a failed lookup breaks out of
        // the block with id naming the first missing child, and the exception after the block
        // reports that child's resource name.
        missing:
        {
            Button btnConfirm = ViewBindingUtils.findChildViewById(view, R.id.btn_confirm);
            if (btnConfirm == null) {
                break missing;
            }
            id = R.id.llcard;
            LinearLayout llcard = ViewBindingUtils.findChildViewById(view, R.id.llcard);
            if (llcard == null) {
                break missing;
            }
            id = R.id.tv_hint;
            TextView text = ViewBindingUtils.findChildViewById(view, R.id.tv_hint);
            if (text == null) {
                break missing;
            }
            // The root is cast to LinearLayout, so the layout's root must be one or the cast
            // throws.
            this.binding = new ShortActionBinding((LinearLayout) view, btnConfirm, text);
            return (LinearLayout) view;
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * `message` is shown as the dialog's body text.
     */
    public WithcoinHintDialog(Activity context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public final BaseDialog.DialogConfig createConfig() {
        BaseDialog.DialogConfig config = new BaseDialog.DialogConfig();
        config.cancelable = true;
        config.gravity = Gravity.CENTER;
        config.fullWidth = false;
        // The dialog is not full width; it uses 0.83 of the width, so a 1000 px reference gives
        // 830 px.
        config.widthRatio = 0.83F;
        return config;
    }

    @Override
    public final void onDialogCreated(Bundle tmpConfig) {
        // The message is applied only here, so it is fixed when the dialog is created.
        binding.text.setText(message);
        binding.button.setOnClickListener(new HintDismissClickListener(this));
    }
}
