/*
 * A single shared monitor; blocks that synchronize on LOCK exclude one another.
 */
package app.theme;

/**
 * Lock object that the rank view takes when it picks its text colours.
 */
public final class ThemeColors {
    public static final Object LOCK = new Object();
}
