/*
 * Adapts Glide's RequestListener to two one-argument callbacks, so an implementer writes only
 * onResourceReady(resource) and onLoadCleared.
 */
package app.image;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener that hands the loaded resource on and lets Glide go on to put it into
 * its target (both answers are false).
 */
public interface ImageCallback<T> extends RequestListener<T> {

    /**
     * The resource has loaded and is about to be shown.
     */
    void onResourceReady(T resource);

    /**
     * The load failed, so the target shows no resource of this request.
     */
    void onLoadCleared();

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        // False lets Glide go on and set the resource on its target; true would leave the target
        // untouched.
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadCleared();
        // False lets Glide's target run its own failure handling, such as an error placeholder.
        return false;
    }
}
