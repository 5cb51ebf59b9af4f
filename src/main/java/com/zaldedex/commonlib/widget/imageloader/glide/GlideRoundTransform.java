/*
 * Rounds a bitmap's corners by a fixed pixel radius inside Glide's transformation pipeline, using
 * 10 px unless another radius is given.
 */
package com.zaldedex.commonlib.widget.imageloader.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    private static final int DEFAULT_ROUND = 10;
    private static final String ID = "glide.GlideRoundTransform";
    private int roundPX;
    public GlideRoundTransform() {
        this(DEFAULT_ROUND);
    }

    public GlideRoundTransform(int roundPX) {
        this.roundPX = roundPX;
    }
    @Override
    protected Bitmap transform(@NonNull final BitmapPool pool, @NonNull final Bitmap toTransform, final int outWidth, final int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, outWidth, outHeight, roundPX);
    }

    /**
     * Two instances are equal only when their radii match. The disk cache key adds the radius to
     * the ID, so results for 8 px and 12 px are cached separately.
     */
    @Override
    public boolean equals(final Object obj) {
        return obj instanceof GlideRoundTransform && ((GlideRoundTransform) obj).roundPX == roundPX;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + roundPX).getBytes(CHARSET));
    }
    @Override
    public int hashCode() {
        // Returns one constant for every instance, which stays consistent with equals because
        // equal objects share the same hash.
        return 357437594;
    }
}
