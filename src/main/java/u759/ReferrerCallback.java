/*
 * AppInitializer installs ReferrerCallbackImpl as the InstallReferrerClient listener.
 */
package u759;

import u758.ReferrerDetails;

/**
 * Told of the install referrer once it is known.
 */
public interface ReferrerCallback {
    void onReferrer(ReferrerDetails details);
}
