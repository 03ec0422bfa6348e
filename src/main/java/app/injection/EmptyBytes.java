/*
 * Holds one shared zero-length byte array; with no elements, it cannot be altered.
 */
package app.injection;

public final class EmptyBytes {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
