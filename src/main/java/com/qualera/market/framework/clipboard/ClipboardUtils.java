/*
 * Puts plain text on the clipboard under the label "text". It returns false instead of throwing
 * when the clipboard service rejects the text.
 */
package com.qualera.market.framework.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the system clipboard.
 */
public final class ClipboardUtils {

    /**
     * True when the text is on the clipboard.
     */
    public static boolean copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // Any RuntimeException thrown while setting the clip turns into a false result.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
