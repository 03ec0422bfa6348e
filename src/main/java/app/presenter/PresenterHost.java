/*
 * An ImageRequestMarker holding one fragment, read back by whoever gets the marker.
 */
package app.presenter;

import androidx.fragment.app.Fragment;

import app.ui.ImageLoader;

/**
 * Marks an image request as made for a fragment, so its callback can reach that fragment.
 */
public final class PresenterHost implements ImageLoader.ImageRequestMarker {

    public final Fragment fragment;

    public PresenterHost(Fragment fragment) {
        this.fragment = fragment;
    }
}
