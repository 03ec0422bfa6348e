/*
 * Declares an empty, non-final class with no members.
 */
package app.task;

public class ReservedHolder {
}
