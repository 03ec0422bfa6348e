/*
 * Keeps ShareHandler's default of no target package, so the chooser offers every matching app;
 * both strings come from resources.
 */
package share;

import android.content.Context;

import com.qualera.market.R;

import app.toast.ToastHelper;

/**
 * Shares plain text to any app the user picks.
 */
public final class SimpleShareHandler extends ShareHandler {

    public SimpleShareHandler(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getResources().getString(R.string.share_title);
    }

    @Override
    public void showMessage() {
        // The failure toast shows the share_title string.
        ToastHelper.show(context.getResources().getString(R.string.share_title));
    }
}
