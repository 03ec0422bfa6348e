package util;

import callback.AdLoadCallback;

/**
 * Stand-in for the ad SDK's facade (the SDK is not available): a load answers at once, with no
 * ad shown.
 */
public final class AdManager {

    public static void load(AdLoadCallback callback) {
        callback.onAdFinished();
    }
}
