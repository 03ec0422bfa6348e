/*
 * Shows a centred, cancelable dialog with an added income amount, built from either an
 * IncomeSummary or an IncomeMoney. createView inflates the layout, checks its required children
 * and keeps the button and label in binding. onDialogCreated reads binding, so it depends on
 * createView having run first. The label text comes from whichever source object is non-null, and
 * the button gets an InviteDialogDismissListener so a tap dismisses the dialog.
 */
package app.invite2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualera.market.R;

import ui.binding.FooterBinding;
import app.injection.AppConfig;
import app.injection.MoneyFormatter;
import app.dialog.BaseDialog;
import app.priretia.model.IncomeMoney;
import app.priretia.model.IncomeSummary;
import app.model2.UserInfo;
import app.binding.ViewBindingUtils;

// 邀请收益弹窗：展示新增的收益金额。
public final class InviteDialog extends BaseDialog {

    /**
     * Null until createView succeeds; it is set once there and read by onDialogCreated.
     */
    public FooterBinding binding;
    public final IncomeSummary inviteInfo;
    public final IncomeMoney incomeMoney;

    /**
     * Exactly one of incomeMoney and inviteInfo is non-null, chosen by which constructor ran;
     * onDialogCreated branches on that.
     */
    public InviteDialog(Activity activity, final IncomeMoney incomeMoney) {
        super(activity);
        this.incomeMoney = incomeMoney;
        inviteInfo = null;
    }

    public InviteDialog(Activity activity, final IncomeSummary inviteInfo) {
        super(activity);
        this.inviteInfo = inviteInfo;
        incomeMoney = null;
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.app_item_invite_success, null, false);

        // id always holds the last id looked up, so when a check fails the exception below names
        // the first missing view; content_view and tips must exist but are only checked and not
        // kept in the binding.
        int id = R.id.btn_close;
        Button button = ViewBindingUtils.findChildViewById(view, id);
        if (button != null) {
            id = R.id.content_view;
            LinearLayout contentView = ViewBindingUtils.findChildViewById(view, id);
            if (contentView != null) {
                id = R.id.label;
                TextView label = ViewBindingUtils.findChildViewById(view, id);
                if (label != null) {
                    id = R.id.tips;
                    TextView tips = ViewBindingUtils.findChildViewById(view, id);
                    if (tips != null) {
                        // The layout root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout rootView = (RelativeLayout) view;
                        binding = new FooterBinding(rootView, button, label);
                        return rootView;
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final DialogConfig createConfig() {
        final DialogConfig config = new DialogConfig();
        config.cancelable = true;
        config.gravity = Gravity.CENTER;
        config.fullWidth = false;
        // Tappable outside to cancel, centred, not stretched to full width, and 0.83 of
        // the screen wide.
        config.widthRatio = .83f;
        return config;
    }

    @Override
    public final void onDialogCreated(Bundle savedInstanceState) {
        if (inviteInfo != null) {
            // Shows the raw addIncome value after a plus sign, e.g. an addIncome of 12 gives
            // "+12".
            binding.label.setText(new StringBuilder("+").append(inviteInfo.addIncome).toString());
        }
        if (incomeMoney != null) {
            final UserInfo info = AppConfig.baseInfo;
            // With no base info loaded the currency code is empty, so the prefix passed to the
            // formatter is just "+".
            final String currencyCode = info == null ? "" : info.localCurrency;
            final String income = MoneyFormatter.format(incomeMoney.addIncomeMoney, "+" + currencyCode);
            binding.label.setText(income);
        }

        binding.button.setOnClickListener(new InviteDialogDismissListener(this));
    }
}
