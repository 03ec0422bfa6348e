/*
 * Hands an event to TrackingManager's thread pool as an EventUploadTask and returns at once.
 */
package app.task;

public final class EventReporter {

    public static void uploadEvent(final String eventType,
                                   final String eventParams) {
        TrackingManager.submit(new EventUploadTask(eventType, eventParams));
    }
}
