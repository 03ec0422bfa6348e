/*
 * Holds a shared static list of ids that any code may read or replace.
 */
package invitation;

import java.util.List;

/**
 * The ids of the offers already seen finished, loaded once from the invite store.
 */
public final class CompletedCache {
    public static List ids;
}
