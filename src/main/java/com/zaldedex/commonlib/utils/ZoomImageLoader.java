/*
 * Both display methods build a Glide request tied to the fragment's lifecycle and pass it through
 * into, which reports each outcome to the preview library's target while Glide still fills the
 * ImageView; onStop and clearMemory forward to Glide.
 */
package com.zaldedex.commonlib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Loads the images of the picture preview with Glide.
 */
public class ZoomImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget) {
        into(Glide.with(context).load(path), imageView, simpleTarget);
    }

    @Override
    public void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget) {
        into(Glide.with(context).asGif().load(path), imageView, simpleTarget);
    }

    /**
     * Generic over the resource type so that one listener serves both plain drawable requests and
     * GIF requests.
     */
    private <T> void into(RequestBuilder<T> builder, ImageView imageView, MySimpleTarget simpleTarget) {
        builder.listener(new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                // The target receives a null drawable on failure; returning false lets Glide apply
                // its normal failure handling to the ImageView.
                simpleTarget.onLoadFailed(null);
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                simpleTarget.onResourceReady();
                // Returning false leaves Glide to set the resource on the ImageView; returning
                // true would tell Glide the listener had already done it.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(c).clearMemory();
    }
}
