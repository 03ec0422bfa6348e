package callback;

/**
 * Stand-in for the ad SDK's load callback (the SDK is not available): it carries the app's
 * listener, which is told when the ad step is over. No ad is ever shown.
 */
public final class AdLoadCallback {

    /**
     * What the app runs once the ad step is over.
     */
    public interface Listener {
        void onAdFinished();
    }

    public final Listener listener;

    public AdLoadCallback(Listener listener) {
        this.listener = listener;
    }

    public void onAdFinished() {
        listener.onAdFinished();
    }
}
