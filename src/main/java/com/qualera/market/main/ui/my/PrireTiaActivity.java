/*
 * Shows a form screen with a title bar, an agree checkbox, a submit button and four text fields,
 * filled from stored settings and app-wide config. The binding is set only in createContentView,
 * and onCreate reads it right after super.onCreate, so the content view must already be built by
 * then. The name field gets a long-press listener, and the submit button routes clicks to onClick.
 */
package com.qualera.market.main.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualera.market.R;
import com.qualera.market.base.base.BaseTitleActivity;

import app.injection.AppConfig;

import app.model2.UserInfo;

import ui.binding.FormBinding;
import ui.binding.TitleBarBinding;

import app.earn.CopyOnLongClickListener;

import app.binding.ViewBindingUtils;

import app.util.AppSettings;

import app.contract.Result;

import app.presenter.Presenter;

public class PrireTiaActivity extends BaseTitleActivity implements View.OnClickListener {

    public FormBinding binding;

    @Override
    public final View createContentView() {
        View content = getLayoutInflater().inflate(R.layout.earn_master_activity_earn_master, null, false);
        // missingId always holds the id being looked up, so the exception after the nested checks
        // names the first view that is absent. For example, if agreeBox is missing, the lookups
        // stop with missingId equal to R.id.agreeBox.
        int missingId = R.id.submitButton;
        Button submitButton = ViewBindingUtils.findChildViewById(content, R.id.submitButton);
        if (submitButton != null) {
            missingId = R.id.agreeBox;
            CheckBox agreeBox = ViewBindingUtils.findChildViewById(content, R.id.agreeBox);
            if (agreeBox != null) {
                missingId = R.id.titleBar;
                View titleBar = ViewBindingUtils.findChildViewById(content, R.id.titleBar);
                if (titleBar != null) {
                    // Only the title bar's presence matters here, because the binding this returns
                    // is not stored in FormBinding.
                    TitleBarBinding.bind(titleBar);
                    missingId = R.id.nameText;
                    TextView nameText = ViewBindingUtils.findChildViewById(content, R.id.nameText);
                    if (nameText != null) {
                        missingId = R.id.emailText;
                        TextView emailText = ViewBindingUtils.findChildViewById(content, R.id.emailText);
                        if (emailText != null) {
                            missingId = R.id.phoneText;
                            TextView phoneText = ViewBindingUtils.findChildViewById(content, R.id.phoneText);
                            if (phoneText != null) {
                                missingId = R.id.hintText;
                                TextView hintText = ViewBindingUtils.findChildViewById(content, R.id.hintText);
                                if (hintText != null) {
                                    // The cast requires the layout's root to be a LinearLayout.
                                    LinearLayout root = (LinearLayout) content;
                                    binding = new FormBinding(root, submitButton, agreeBox, nameText, emailText, phoneText, hintText);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the numeric
        // id into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("INNER");

        binding.hintText.setText(AppSettings.getHintText(this));
        // The count is shown as its decimal text, because setText with a bare int would be taken
        // as a string resource id.
        binding.phoneText.setText(String.valueOf(AppSettings.getPhoneCount(this)));
        // The name field shows the stored device id, not a user name.
        binding.nameText.setText(AppConfig.deviceId);
        binding.nameText.setOnLongClickListener(new CopyOnLongClickListener(this));

        UserInfo user = AppConfig.baseInfo;
        if (user != null) {
            // The user id is converted to text before display, so it is never read as a resource
            // id.
            binding.emailText.setText(String.valueOf(user.userId));
        } else {
            // With no stored user info, the field is cleared rather than keeping old text.
            binding.emailText.setText(null);
        }

        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            binding.agreeBox.isSelected();
        }
    }

    @Override
    public final Presenter createPresenter() {
        return null;
    }

    @Override
    public final void onResult(Result<?> result) {
    }
}
