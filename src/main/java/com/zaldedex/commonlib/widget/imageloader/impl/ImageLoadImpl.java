/*
 * Implements ImageLoader by turning each call into an ImageLoaderOptions value and passing it to
 * the injected ImageLoaderProxy, which does the loading; cache clearing and bitmap fetching go to
 * the proxy unchanged.
 */
package com.zaldedex.commonlib.widget.imageloader.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zaldedex.commonlib.widget.imageloader.ImageLoaderOptions;
import com.zaldedex.commonlib.widget.imageloader.inter.BaseConfig;
import com.zaldedex.commonlib.widget.imageloader.inter.ImageLoader;
import com.zaldedex.commonlib.widget.imageloader.inter.ImageLoaderProxy;
import com.zaldedex.commonlib.widget.imageloader.inter.OnLoadBitmapListener;

/**
 * Builds the options for each call, with the config's placeholders, and hands them to the proxy.
 */
public class ImageLoadImpl implements ImageLoader {
    private final ImageLoaderProxy proxy;
    private final BaseConfig config;

    public ImageLoadImpl(ImageLoaderProxy proxy, BaseConfig config) {
        this.proxy = proxy;
        this.config = config;
    }

    /**
     * Makes a fresh builder for each call, starting from the config's placeholder and error
     * images; callers add the source and any shape before build.
     */
    private ImageLoaderOptions.Builder builder() {
        return new ImageLoaderOptions.Builder().placeholder(config.getPlaceHolder()).error(config.getErrorHolder());
    }

    @Override
    public void clearMemoryCache(Context context) {
        proxy.clearMemoryCache(context);
    }

    @Override
    public void clearDiskCache(Context context) {
        proxy.clearDiskCache(context);
    }

    @Override
    public void load(Context context, ImageView imageView, String path) {
        proxy.load(context, imageView, builder().load(path).build());
    }

    @Override
    public void load(Context context, ImageView imageView, int resource) {
        // A drawable resource id is loaded the same way as a path, with the default placeholders.
        proxy.load(context, imageView, builder().load(resource).build());
    }

    @Override
    public void loadStation(Context context, ImageView imageView, int placeHolder, int errorHolder, String url) {
        // Uses the caller's placeholder and error ids instead of the config's, which is why this
        // skips builder().
        proxy.load(context, imageView, new ImageLoaderOptions.Builder().load(url).placeholder(placeHolder).error(errorHolder).build());
    }

    @Override
    public void loadStation(Context context, ImageView imageView, Drawable placeHolder, Drawable errorHolder, String url) {
        // Works like the int overload but takes Drawable objects, for images that are not
        // resources.
        proxy.load(context, imageView, new ImageLoaderOptions.Builder().load(url).placeholder(placeHolder).error(errorHolder).build());
    }

    @Override
    public void loadCircle(Context context, ImageView imageView, String path) {
        // circle and round only record an option; the proxy decides how the image is cropped.
        proxy.load(context, imageView, builder().load(path).circle().build());
    }

    @Override
    public void loadRound(Context context, ImageView imageView, String path, int roundPx) {
        // roundPx goes into the options unchanged.
        proxy.load(context, imageView, builder().load(path).round(roundPx).build());
    }

    @Override
    public void loadBitmap(Context context, String path, OnLoadBitmapListener onLoadBitmapListener) {
        // No options are built here, so the config's placeholders do not apply to bitmap loads;
        // the result arrives through the listener.
        proxy.loadBitmap(context, path, onLoadBitmapListener);
    }
}
