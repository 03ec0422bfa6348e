/*
 * A Glide bitmap transformation whose corner radius scales with each source image. equals,
 * hashCode and updateDiskCacheKey all derive from one fixed ID, so Glide treats every instance as
 * the same transformation in its memory and disk caches.
 */
package app.task;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The image transformation ImageLoader applies on request: rounds the icon's corners by a fifth
 * of its shorter side.
 */
public final class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Changing this string changes the disk cache key, so images cached under the old key no
     * longer match.
     */
    private static final String ID = "app.task.MasterTask";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // For a 120×80 bitmap, the shorter side is 80, and 80 / 5 gives a 16 px radius. Integer
        // division gives 0 when the shorter side is under 5 px.
        int radius = Math.min(toTransform.getWidth(), toTransform.getHeight()) / 5;
        // Math.max keeps the radius at 1 or more for very small images.
        return TransformationUtils.roundedCorners(pool, toTransform, Math.max(radius, 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
