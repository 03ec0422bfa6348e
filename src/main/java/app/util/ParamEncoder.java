/*
 * NO_WRAP keeps the output on one line; for example, "ab" encodes to "YWI=".
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes an id or token for a request: Base64 of its UTF-8 bytes; null gives "".
 */
public final class ParamEncoder {

    public static String encodeParam(String value) {
        return value == null ? "" : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
