/*
 * One constant, read wherever no other server type has been chosen.
 */
package app.server;

/**
 * The server a build talks to unless its preferences name another: 0, the live one.
 */
public final class ServerType {
    public static final int DEFAULT_TYPE = 0;
}
