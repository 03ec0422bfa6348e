/*
 * Builds an ACTION_SEND text intent, optionally pinned to one package, and wraps it in a chooser;
 * any failure on the way ends in showMessage.
 */
package share;

import android.content.Context;
import android.content.Intent;

/**
 * Shares through the system share sheet. A subclass names the sheet and says what a failure
 * shows; it may also name the one app to share to.
 */
public abstract class ShareHandler {

    public final Context context;

    public ShareHandler(Context context) {
        this.context = context;
    }

    public abstract String getTitle();

    /**
     * Tells the user that sharing failed.
     */
    public abstract void showMessage();

    /**
     * The package of the only app to share to, or null to let the user choose.
     */
    public String getTargetPackage() {
        return null;
    }

    /**
     * Shares plain text.
     */
    public void share(String text) {
        // The catch also covers startShare, so a failing startActivity, such as no app being able
        // to take the intent, lands in onShareFailed too.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            String target = getTargetPackage();
            // An empty package name is treated like null, leaving the choice to the user.
            if (target != null && !target.isEmpty()) {
                intent.setPackage(target);
            }
            startShare(text, intent);
        } catch (Exception e) {
            e.printStackTrace();
            onShareFailed();
        }
    }

    /**
     * Opens the share sheet for a ready intent. The context may be the application's, so the
     * sheet starts in a new task.
     */
    public void startShare(String text, Intent intent) {
        Intent chooser = Intent.createChooser(intent, getTitle());
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Overridable step between a caught failure and showMessage.
     */
    public void onShareFailed() {
        showMessage();
    }
}
