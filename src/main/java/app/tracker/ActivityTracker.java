/*
 * A process-wide registry of activities held through weak references, so tracking never keeps an
 * activity alive. Callers add and remove ActivityEntry objects in the public set, and the
 * LinkedHashSet keeps insertion order. getCurrentActivity walks that order from newest to oldest,
 * and getContext builds on it, falling back to AppContext.context.
 */
package app.tracker;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.AppContext;

/**
 * The live activities, in the order they were created; BaseActivity adds and removes them.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public final Set<ActivityEntry> activities = new LinkedHashSet<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The newest live activity that is not finishing, or null.
     */
    public Activity getCurrentActivity() {
        // Copying into a list allows an indexed walk backwards from the newest entry.
        List<ActivityEntry> entries = new ArrayList<>(activities);
        for (int i = entries.size() - 1; i >= 0; i--) {
            Activity activity = entries.get(i).get();
            // Entries whose activity was collected or is finishing are skipped but left in the
            // set.
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The current activity, or the application context when there is none.
     */
    public Context getContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : AppContext.context;
    }

    /**
     * A weak reference to an activity; two entries are equal when they hold the same activity.
     */
    public static final class ActivityEntry extends WeakReference<Activity> {
        private final int hash;

        public ActivityEntry(Activity activity) {
            super(activity);
            // The hash is fixed at construction and stays the same after the referent is cleared.
            // Removing an entry takes a new ActivityEntry for the same activity, which hashes
            // alike and compares equal by referent.
            hash = System.identityHashCode(activity);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ActivityEntry && ((ActivityEntry) other).get() == get();
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }
}
