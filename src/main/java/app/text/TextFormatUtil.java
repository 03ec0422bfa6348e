/*
 * format maps null to an empty string and parses other text as legacy-mode HTML; concat appends to
 * a caller's builder.
 */
package app.text;

import android.text.Html;

/**
 * Text from the server's HTML, and strings joined in a builder.
 */
public final class TextFormatUtil {

    public static CharSequence format(String html) {
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        // Returns everything in the builder, including any text it held before the call.
        return builder.toString();
    }
}
