/*
 * Gives callers one shared entry point for image loading. getInstance() returns a lazily created
 * singleton, and each of its methods passes its arguments unchanged to a static ImageLoader that
 * init() builds from the given proxy and config. init() must run before any load or cache call,
 * because until then the static delegate is null and every forwarding method throws
 * NullPointerException. Calling init() again replaces the delegate for all later calls.
 */
package com.zaldedex.commonlib.widget.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zaldedex.commonlib.widget.imageloader.impl.ImageLoadImpl;
import com.zaldedex.commonlib.widget.imageloader.inter.BaseConfig;
import com.zaldedex.commonlib.widget.imageloader.inter.ImageLoader;
import com.zaldedex.commonlib.widget.imageloader.inter.ImageLoaderProxy;
import com.zaldedex.commonlib.widget.imageloader.inter.OnLoadBitmapListener;

/**
 * 类描述：图片加载工具类
 */
public class ImageLoaderUtil implements ImageLoader {
    private static ImageLoaderUtil mInstance;
    private static ImageLoader imageLoader;
    private ImageLoaderUtil(){}
    /**
     * Uses double-checked locking. The check outside the lock skips locking once the instance
     * exists, and the check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static ImageLoaderUtil getInstance(){
        if(mInstance == null){
            synchronized (ImageLoaderUtil.class){
                if(mInstance == null){
                    mInstance = new ImageLoaderUtil();
                }
            }
        }
        return mInstance;
    }
    /**
     * Stores the delegate statically, so the singleton shares it and no instance is needed to call
     * this.
     */
    public static void init(ImageLoaderProxy imageLoaderProxy,BaseConfig baseConfig){
        imageLoader = new ImageLoadImpl(imageLoaderProxy,baseConfig);
    }
    @Override
    public void clearMemoryCache(Context context) {
        imageLoader.clearMemoryCache(context);
    }

    @Override
    public void clearDiskCache(Context context) {
        imageLoader.clearDiskCache(context);
    }

    @Override
    public void load(Context context, ImageView imageView, String path) {
        imageLoader.load(context,imageView,path);
    }

    @Override
    public void load(Context context, ImageView imageView, int resource) {
        imageLoader.load(context,imageView,resource);
    }

    @Override
    public void loadStation(Context context, ImageView imageView, int placeHolder, int errorHolder, String url) {
        imageLoader.loadStation(context,imageView,placeHolder,errorHolder,url);
    }

    @Override
    public void loadStation(Context context, ImageView imageView, Drawable placeHolder, Drawable errorHolder, String url) {
        imageLoader.loadStation(context,imageView,placeHolder,errorHolder,url);
    }

    @Override
    public void loadCircle(Context context, ImageView imageView, String path) {
        imageLoader.loadCircle(context,imageView,path);
    }

    @Override
    public void loadRound(Context context, ImageView imageView, String path, int roundPx) {
        imageLoader.loadRound(context,imageView,path,roundPx);
    }

    @Override
    public void loadBitmap(Context context, String path, OnLoadBitmapListener onLoadBitmapListener) {
        imageLoader.loadBitmap(context,path,onLoadBitmapListener);
    }
}
