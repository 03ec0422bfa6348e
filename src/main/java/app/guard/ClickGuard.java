/*
 * One static timestamp that several click handlers read and overwrite to debounce.
 */
package app.guard;

/**
 * The time of the last click that went through, shared by the click handlers that drop quick
 * repeats.
 */
public final class ClickGuard {
    public static long lastClickTime;
}
