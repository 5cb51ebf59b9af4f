/*
 * Image loading calls that app code uses without depending on the library underneath. The
 * loadStation variants take their own placeholder and error images, loadCircle and loadRound shape
 * the result, and loadBitmap delivers a bitmap through a listener.
 */
package com.zaldedex.commonlib.widget.imageloader.inter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {
    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);

    void load(Context context, ImageView imageView, String path);

    void load(Context context, ImageView imageView, int resource);

    void loadStation(Context context, ImageView imageView, int placeHolder, int errorHolder, String url);

    void loadStation(Context context, ImageView imageView, Drawable placeHolder, Drawable errorHolder, String url);

    void loadCircle(Context context, ImageView imageView, String path);

    void loadRound(Context context, ImageView imageView, String path, int roundPx);

    void loadBitmap(Context context, String path, OnLoadBitmapListener onLoadBitmapListener);
}
