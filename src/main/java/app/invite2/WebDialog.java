/*
 * Shows a cancelable, centred dialog with a web page for the URL passed to the BaseWebDialog
 * constructor. createView inflates the layout, checks five required children and stores them in
 * binding. getWebView and getProgressBar then give the base class the WebView and progress bar
 * from that binding. onDialogCreated runs the base setup first, then gives the progress container
 * a minimum height, hides the message text and makes the icon close the dialog.
 */
package app.invite2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualera.market.R;

import ui.binding.WebLoadingBinding;
import app.dialog.BaseDialog;
import dialog.BaseWebDialog;
import app.util.DisplayUtil;
import app.binding.ViewBindingUtils;

// 网页弹窗：加载外链并展示可关闭的 WebView 内容。
public final class WebDialog extends BaseWebDialog {

    /**
     * Null until createView succeeds, so getProgressBar, getWebView and onDialogCreated must not
     * run before it.
     */
    public WebLoadingBinding binding;

    public WebDialog(Activity activity, String url) {
        super(activity, url);
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.app_item_web_loading, null, false);

        // id tracks the last id looked up, so the exception below names the first required child
        // that is missing.
        int id = R.id.messageText;
        WebView webView = ViewBindingUtils.findChildViewById(view, id);
        if (webView != null) {
            id = R.id.icon;
            ImageView icon = ViewBindingUtils.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.content_view;
                LinearLayout progressContainer = ViewBindingUtils.findChildViewById(view, id);
                if (progressContainer != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindingUtils.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R.id.warning_message_text;
                        TextView messageText = ViewBindingUtils.findChildViewById(view, id);
                        if (messageText != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout rootView = (LinearLayout) view;
                            binding = new WebLoadingBinding(rootView, webView, icon, progressContainer, progressBar, messageText);
                            return rootView;
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public final WebView getWebView() {
        return binding.webView;
    }

    @Override
    public final BaseDialog.DialogConfig createConfig() {
        final BaseDialog.DialogConfig config = new BaseDialog.DialogConfig();
        config.cancelable = true;
        config.gravity = Gravity.CENTER;
        config.fullWidth = false;
        // Same look as the invite dialog: cancelable, centred, not full width, 0.83 of the screen
        // wide.
        config.widthRatio = .83f;
        return config;
    }

    @Override
    public final void onDialogCreated(Bundle savedInstanceState) {
        // The base setup finishes before the changes below, so these settings are applied after
        // it.
        super.onDialogCreated(savedInstanceState);
        // 300 dp is converted to pixels for this context, so the container is at least that tall
        // whatever its content.
        binding.progressContainer.setMinimumHeight(DisplayUtil.dpToPx(getContext(), 300.0F));
        binding.messageText.setVisibility(View.GONE);
        binding.icon.setOnClickListener(new WebDialogDismissListener(this));
    }
}
