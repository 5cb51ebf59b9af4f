/*
 * Carries out image requests with Glide. load() turns an ImageLoaderOptions into RequestOptions
 * through helpers for placeholder, error image, transformations, size, caching and priority. It
 * then builds a Drawable request, sets its source, thumbnail and cross-fade, and starts it into
 * the ImageView. loadBitmap() fetches a path as a Bitmap and reports the result through a
 * listener, and the two clear methods act on Glide's shared caches. The class is a lazily created
 * singleton, which load() returns so calls can be chained.
 */
package com.zaldedex.commonlib.widget.imageloader.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderOptions;
import com.zaldedex.commonlib.widget.imageloader.inter.ImageLoaderProxy;
import com.zaldedex.commonlib.widget.imageloader.inter.OnLoadBitmapListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：Glide工具类
 */
public class GlideImageLoaderImpl implements ImageLoaderProxy {
    private static volatile GlideImageLoaderImpl glideImageLoader;
    private GlideImageLoaderImpl(){}
    /**
     * Double-checked creation. The field is volatile, so a thread that skips the lock still sees a
     * fully constructed instance.
     */
    public static GlideImageLoaderImpl creator(){
        if(glideImageLoader == null){
            synchronized ("GlideImageLoaderImpl"){
                if(glideImageLoader == null){
                    glideImageLoader = new GlideImageLoaderImpl();
                }
            }
        }
        return glideImageLoader;
    }

    @Override
    public void clearMemoryCache(Context context) {
        // Uses the application context so Glide's process-wide instance is reached without
        // depending on an Activity. Glide expects clearMemory() to be called on the main thread.
        Glide.get(context.getApplicationContext()).clearMemory();
    }

    @Override
    public void clearDiskCache(Context context) {
        // Glide's clearDiskCache() must run on a background thread, so callers must not invoke
        // this from the main thread.
        Glide.get(context.getApplicationContext()).clearDiskCache();
    }

    @Override
    public void loadBitmap(Context context, String s, OnLoadBitmapListener listener) {
        // A CustomTarget with no arguments asks for the original image size. A null listener is
        // allowed and the result is simply dropped.
        Glide.with(context).asBitmap().load(s).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(listener != null){
                    listener.loadSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if(listener != null){
                    listener.loadFail();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Clearing is no failure: a bitmap already handed over stays the caller's.
            }
        });
    }

    @Override
    public ImageLoaderProxy load(Context context, ImageView imageView, ImageLoaderOptions options) {
        // A null context or a destroyed Activity ends the call before Glide.with(), which rejects
        // a destroyed Activity. Nothing is shown, but the singleton is still returned.
        if(context == null){
            return glideImageLoader;
        }
        if(context instanceof Activity && ((Activity)context).isDestroyed()){
            return glideImageLoader;
        }
        // Each helper adds a setting only when its option is set. Options left at their defaults
        // therefore produce just an ALL disk strategy and NORMAL priority.
        RequestOptions requestOptions = new RequestOptions();
        placeholder(requestOptions,options);
        error(requestOptions,options);
        transforms(requestOptions,options);
        override(requestOptions,options);
        cache(requestOptions,options);
        level(requestOptions,options);
        RequestBuilder<Drawable> builder = Glide.with(context).asDrawable().apply(requestOptions);
        glideLoad(options,builder);
        thumb(builder,options);
        anim(builder,options);
        into(builder,options,imageView);
        return glideImageLoader;
    }
    private void into(RequestBuilder builder,ImageLoaderOptions options,ImageView imageView){
        // With no ImageView the configured request is never started, so nothing is fetched.
        if(imageView != null){
            builder.into(imageView);
        }
    }
    /**
     * Chooses one source by precedence: path, resource id, Drawable, File, bytes, Uri, then
     * Bitmap. If both loadPath "a.jpg" and loadResource are set, only the path is loaded. An empty
     * path or a resource id of 0 counts as unset, and when no source is set an empty string is
     * loaded.
     */
    private RequestBuilder<Drawable> glideLoad(ImageLoaderOptions options,RequestBuilder builder){
        if(!TextUtils.isEmpty(options.loadPath)){
            return builder.load(options.loadPath);
        }
        if(options.loadResource != 0){
            return builder.load(Integer.valueOf(options.loadResource));
        }
        if(options.loadDrawable != null){
            return builder.load(options.loadDrawable);
        }
        if(options.loadFile != null){
            return builder.load(options.loadFile);
        }
        if(options.loadByte != null){
            return builder.load(options.loadByte);
        }
        if(options.loadUri != null){
            return builder.load(options.loadUri);
        }
        if(options.loadBitmap != null){
            return builder.load(options.loadBitmap);
        }
        return builder.load("");
    }
    private void thumb(RequestBuilder builder,ImageLoaderOptions options){
        if(options.thumb != 0){
            builder.thumbnail(options.thumb);
        }
    }
    private void anim(RequestBuilder builder,ImageLoaderOptions options){
        if(options.openAnim){
            builder.transition(new DrawableTransitionOptions().crossFade(options.duration));
        }
    }
    private void placeholder(RequestOptions builder,ImageLoaderOptions options){
        // The resource id takes precedence, so the Drawable is used only when the id is 0. error()
        // below follows the same rule.
        if(options.placeholderInt != 0){
            builder.placeholder(options.placeholderInt);
        }else{
            if(options.placeholderDraw != null){
                builder.placeholder(options.placeholderDraw);
            }
        }
    }
    private void error(RequestOptions builder ,ImageLoaderOptions options){
        if(options.errorInt != 0){
            builder.error(options.errorInt);
        }else{
            if(options.errorDraw != null){
                builder.error(options.errorDraw);
            }
        }
    }

    /**
     * Collects transformations in a fixed order: scale type, then circle crop, then rounded
     * corners. It applies them as one MultiTransformation that runs them in that order, so
     * CENTER_CROP with round 8 center-crops the image and then rounds its corners by 8 px. When
     * the list is empty, no transform is set on the request.
     */
    private void  transforms(RequestOptions requestOptions, ImageLoaderOptions options) {
        List<BitmapTransformation> bitmapTransformations = new ArrayList<>(10);
        if (options.scaleType != null) {
            BitmapTransformation bitmapTransformation = null;
            switch (options.scaleType) {
                case CENTER_CROP:
                    bitmapTransformation = new CenterCrop();
                    break;
                case FIT_CENTER:
                    bitmapTransformation = new FitCenter();
                    break;
                case FIT_XY_ROUND:
                    // Uses a fixed 10 px corner radius that does not depend on options.round.
                    bitmapTransformation = new RoundedCorners(10);
                    break;
                default:
                    break;
            }
            if (bitmapTransformation != null) {
                bitmapTransformations.add(bitmapTransformation);
            }
        }
        if (options.isCircle) {
            bitmapTransformations.add(new CircleCrop());
        }
        // A round of 0 or less adds nothing. Otherwise GlideRoundTransform is added after any
        // scale or circle step.
        if (options.round > 0) {
            bitmapTransformations.add(new GlideRoundTransform(options.round));
        }
        if (bitmapTransformations.size() > 0) {
            Transformation[] transforms = bitmapTransformations.toArray(new Transformation[bitmapTransformations.size()]);
            MultiTransformation multiTransformation = new MultiTransformation(transforms);
            requestOptions.transform(multiTransformation);
        }
    }
    private void override(RequestOptions requestOptions,ImageLoaderOptions options){
        if(options.overWidth > 0 &&  options.overHeight > 0){
            requestOptions.override(options.overWidth,options.overHeight);
        }
    }
    private void cache(RequestOptions requestOptions,ImageLoaderOptions options){
        // A null cacheType sets no disk strategy.
        if(options.cacheType == ImageLoaderOptions.CacheType.ALL){
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        }else  if(options.cacheType == ImageLoaderOptions.CacheType.RESULT){
            requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }else if(options.cacheType == ImageLoaderOptions.CacheType.SOURCE){
            requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        }else if(options.cacheType == ImageLoaderOptions.CacheType.NONE){
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        // Memory caching is skipped only when openMemoryCache is false.
        if(!options.openMemoryCache){
            requestOptions.skipMemoryCache(true);
        }
    }
    private void level(RequestOptions requestOptions,ImageLoaderOptions options){
        Priority level;
        // A null priority makes this switch throw NullPointerException.
        switch (options.priority){
            case LOW:
                level = Priority.LOW;
                break;
            case NORMAL:
                level = Priority.NORMAL;
                break;
            case HIGH:
                level = Priority.HIGH;
                break;
            case MAX:
                level = Priority.IMMEDIATE;
                break;
            default:
                level = Priority.NORMAL;
        }
        requestOptions.priority(level);
    }

}
