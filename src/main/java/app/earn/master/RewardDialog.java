/*
 * Shows a centered reward dialog that the user cannot cancel, with the text "+coins" and an
 * optional subtitle chosen from message and pointText. createView inflates the layout, checks that
 * the required views are there and stores a ToolbarBinding. createConfig supplies the window
 * settings. onDialogCreated fills in the texts and makes the confirm button dismiss the dialog.
 * binding is set only in createView and read in onDialogCreated, so createView must run first.
 */
package app.earn.master;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.injection.AppConfig;
import app.binding.ViewBindingUtils;
import com.qualera.market.R;
import ui.binding.ToolbarBinding;

public final class RewardDialog extends BaseDialog {

    /**
     * The amount shown in the title, e.g. 50 is shown as "+50".
     */
    public final long coins;
    public final String message;
    public final String pointText;

    public ToolbarBinding binding;

    /**
     * Sets message and pointText to empty strings, so a dialog built this way always shows the
     * subtitle as the hint plus the local currency.
     */
    public RewardDialog(Activity activity, long coins) {
        super(activity);
        this.coins = coins;
        this.message = "";
        this.pointText = "";
    }
    @Override
    public final View createView() {
        // Each required child is looked up in turn, and id is updated before each lookup, so when
        // a lookup fails id still holds the ID of that first missing view.
        View root = getLayoutInflater().inflate(R.layout.common_toolbar, null, false);
        int id = R.id.btn_confirm;
        Button button = ViewBindingUtils.findChildViewById(root, id);
        if (button != null) {
            id = R.id.closeBtn;
            ImageView closeButton = ViewBindingUtils.findChildViewById(root, id);
            if (closeButton != null) {
                id = R.id.financeImage;
                ImageView financeImage = ViewBindingUtils.findChildViewById(root, id);
                if (financeImage != null) {
                    id = R.id.frameLayout;
                    LinearLayout frameLayout = ViewBindingUtils.findChildViewById(root, id);
                    if (frameLayout != null) {
                        id = R.id.tv_coin;
                        TextView titleText = ViewBindingUtils.findChildViewById(root, id);
                        if (titleText != null) {
                            id = R.id.tv_hint;
                            TextView subtitleText = ViewBindingUtils.findChildViewById(root, id);
                            if (subtitleText != null) {
                                id = R.id.tv_code;
                                TextView codeText = ViewBindingUtils.findChildViewById(root, id);
                                if (codeText != null) {
                                    // Only the root, the button and the two text views go into the
                                    // binding; closeBtn, financeImage, frameLayout and tv_code are
                                    // only checked to exist.
                                    binding = new ToolbarBinding((FrameLayout) root, button, titleText, subtitleText);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if financeImage is absent, id is R.id.financeImage here and the exception
        // names that resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final DialogConfig createConfig() {
        // A centered, full-width window at a 0.83 width ratio that cannot be cancelled, so the
        // dialog closes through the confirm button.
        DialogConfig params = new DialogConfig();
        params.fullWidth = true;
        params.gravity = Gravity.CENTER;
        params.cancelable = false;
        params.widthRatio = .83f;
        return params;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onDialogCreated(Bundle savedInstanceState) {
        // Prefixes the count with a plus sign, e.g. coins 120 becomes "+120".
        binding.titleText.setText(new StringBuilder("+").append(coins).toString());
        // A non-empty message hides the subtitle. When message is empty, a non-empty pointText is
        // shown as-is, otherwise the hint plus AppConfig.baseInfo.localCurrency.
        if (TextUtils.isEmpty(message)) {
            binding.subtitleText.setVisibility(View.VISIBLE);

            // pointText wins when it is non-empty; otherwise the text is the localized reward
            // hint, one space, then AppConfig.baseInfo.localCurrency.
            String text = TextUtils.isEmpty(pointText) ? new StringBuilder().append(getContext().getString(R.string.earn_master_reward_hint)).append(" ").append(AppConfig.baseInfo.localCurrency).append(message).toString() : pointText;
            binding.subtitleText.setText(text);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }

        // The confirm button is the only dismiss path set up here, because createConfig makes the
        // dialog non-cancelable.
        binding.button.setOnClickListener(new DialogDismissListener(this));
    }

    /**
     * Caller-supplied message and pointText control the subtitle as described in onDialogCreated.
     */
    public RewardDialog(Activity activity, long coins, String message, String pointText) {
        super(activity);
        this.coins = coins;
        this.message = message;
        this.pointText = pointText;
    }
}
