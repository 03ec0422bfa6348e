/*
 * Dialog whose caller fills in title, message and an optional button listener before showing it.
 * createView inflates the layout and binds its button, title and subtitle. createConfig asks for a
 * centered, cancelable, full-width window at a 0.83 width ratio. onDialogCreated reads the binding
 * that createView set, then fills in the texts and the click action.
 */
package app.ui.action;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.BaseDialog;
import ui.binding.ActionBarBinding;
import app.binding.ViewBindingUtils;
import com.qualera.market.R;

public final class FeedbackDialog extends BaseDialog {

    public final boolean cancelable = true;

    public ActionBarBinding binding;

    public String dialogTitle;

    public String message;

    public View.OnClickListener listener;

    public FeedbackDialog(@androidx.annotation.NonNull Activity context) {
        super(context);
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_feedback, null, false);
        // id follows each lookup, so the exception below names the first required view that was
        // not found.
        int id = R.id.feedbackButton;
        Button button = ViewBindingUtils.findChildViewById(view, R.id.feedbackButton);
        if (button != null) {
            // The cast assumes the inflated layout's root is a LinearLayout, which the binding
            // takes as its root.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.feedbackTitle;
            TextView titleText = ViewBindingUtils.findChildViewById(view, R.id.feedbackTitle);
            if (titleText != null) {
                id = R.id.messageSubtitle;
                TextView subtitleText = ViewBindingUtils.findChildViewById(view, R.id.messageSubtitle);
                if (subtitleText != null) {
                    this.binding = new ActionBarBinding(linearLayout, button, titleText, subtitleText);
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final BaseDialog.DialogConfig createConfig() {
        BaseDialog.DialogConfig windowParams = new BaseDialog.DialogConfig();
        windowParams.cancelable = this.cancelable;
        windowParams.gravity = Gravity.CENTER;
        // fullWidth reuses the cancelable flag, which is fixed at true.
        windowParams.fullWidth = this.cancelable;
        windowParams.widthRatio = 0.83f;
        return windowParams;
    }

    @Override
    public final void onDialogCreated(Bundle bundle) {
        // Empty or null text hides the view with GONE, so it takes no room in the layout.
        if (!TextUtils.isEmpty(this.message)) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(this.message);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(this.dialogTitle)) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(this.dialogTitle);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(null)) {
            binding.button.setText((CharSequence) null);
        }

        // Without a caller-set listener the button only dismisses this dialog.
        if (this.listener != null) {
            binding.button.setOnClickListener(this.listener);
        } else {
            binding.button.setOnClickListener(new DismissClickListener(this));
        }

    }

}
