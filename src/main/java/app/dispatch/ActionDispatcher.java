/*
 * Static entry point for server-sent actions. A null item or an empty url is ignored without
 * error, so callers need no check first.
 */
package app.dispatch;

import android.text.TextUtils;

import com.qualera.market.main.ui.PrireTiaWebViewActivity;

import app.model2.ActivityItem;

/**
 * Carries out a server-sent action: an action with a url opens it in the app's web view, with the
 * action's title and ext. Other actions do nothing.
 */
public final class ActionDispatcher {

    public static void dispatch(ActivityItem item) {
        if (item != null && !TextUtils.isEmpty(item.url)) {
            PrireTiaWebViewActivity.launch(item.url, item.title, item.ext);
        }
    }
}
