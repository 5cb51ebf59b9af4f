/*
 * ImageLoadImpl forwards its calls here; load receives the source, the placeholders and the shape
 * together in one ImageLoaderOptions value.
 */
package com.zaldedex.commonlib.widget.imageloader.inter;

import android.content.Context;
import android.widget.ImageView;

import com.zaldedex.commonlib.widget.imageloader.ImageLoaderOptions;

/**
 * The image library behind ImageLoader.
 */
public interface ImageLoaderProxy {
    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);

    void loadBitmap(Context context, String path, OnLoadBitmapListener listener);

    ImageLoaderProxy load(Context context, ImageView imageView, ImageLoaderOptions options);
}
