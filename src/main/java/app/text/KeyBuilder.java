/*
 * Plain concatenation; a null part becomes the text null.
 */
package app.text;

/**
 * Builds preference keys from a prefix and a suffix.
 */
public final class KeyBuilder {

    public static String buildKey(String prefix, String suffix) {
        return prefix + suffix;
    }
}
