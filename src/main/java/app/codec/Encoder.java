/*
 * Null is handled before Uri.encode is called, so a null input never throws here.
 */
package app.codec;

import android.net.Uri;

/**
 * URL-encodes text as UTF-8 (a space becomes %20); null gives "".
 */
public final class Encoder {

    public static String encode(String text) {
        return text == null ? "" : Uri.encode(text);
    }
}
