/*
 * Appends host and then path to the caller's builder, changing it, and returns the builder's full
 * text.
 */
package app.ui;

/**
 * Joins a URL from its scheme (already in the builder), host and path.
 */
public final class UrlBuilder {

    public static String buildUrl(StringBuilder builder, String host, String path) {
        return builder.append(host).append(path).toString();
    }
}
