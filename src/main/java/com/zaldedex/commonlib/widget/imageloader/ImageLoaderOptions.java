/*
 * Holds the settings for one image load as public fields that loader code reads directly, with a
 * Builder as the only way to create them because the constructor is private. Each Builder method
 * sets a field and returns the builder for chaining, and build() hands back the same object rather
 * than a copy. Zero or null in most fields means the option is not set, and the Glide loader
 * checks for that before applying anything. Several source fields can be set at once, and the
 * loader chooses one of them by a fixed precedence.
 */
package com.zaldedex.commonlib.widget.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

/**
 * 类描述：此类用于图片加载的参数配置
 */
public class ImageLoaderOptions {
    public Bitmap loadBitmap;
    public String loadPath;
    /**
     * Zero means no resource, because the Glide loader treats 0 as unset, so a resource id of 0 is
     * never loaded.
     */
    public int loadResource;
    public File loadFile;
    public Uri loadUri;
    public byte[] loadByte;
    public Drawable loadDrawable;
    public Drawable placeholderDraw;
    public Drawable errorDraw;
    public ScaleType scaleType;
    /**
     * placeholderInt and errorInt use 0 to mean unset. When one is nonzero, the Glide loader uses
     * it instead of the matching Drawable field.
     */
    public int placeholderInt = 0;
    public int errorInt = 0;
    public boolean isUserHeightCache;

    /**
     * 是否加载略缩图
     */
    public float thumb = 0;
    /**
     * 是否开启动画渐变
     */
    public boolean openAnim = false;
    /**
     * 动画渐变时间
     */
    public int duration = 300;
    /**
     * 图片归一化宽高
     */
    public int overWidth = 0;
    public int overHeight = 0;
    public CacheType cacheType = CacheType.ALL;
    /**
     * 是否开启磁盘缓存
     */
    public boolean openDiskCache = true;
    /**
     * 是否开启内存缓存
     */
    public boolean openMemoryCache = true;
    /**
     * 优先级
     */
    public LoadPriority priority = LoadPriority.NORMAL;
    /**
     * 圆角大小
     */
    public int round = 0;
    /**
     * 是否绘制为圆形
     * 默认为图片的最小边
     */
    public boolean isCircle = false;
    /**
     * 支持加载GIF
     */
    public boolean isGif = false;
    /**
     * 支持加载六边形
     */
    public boolean hexagon = false;

    /**
     * Only CENTER_CROP, FIT_CENTER and FIT_XY_ROUND change a Glide request. The Glide loader adds
     * no transformation for the other values or for the default null.
     */
    public enum ScaleType {
        CENTER,
        CENTER_CROP,
        CENTER_INSTANCE,
        FIT_CENTER,
        FIT_END,
        FIT_START,
        FIT_XY,
        /**Glide才有*/
        FIT_XY_ROUND,
        MATRIX
    }

    /**
     * The Glide loader maps these one to one onto Glide priorities, with MAX becoming IMMEDIATE.
     */
    public enum LoadPriority {
        LOW,
        NORMAL,
        HIGH,
        MAX
    }

    /**
     * The Glide loader maps these to disk strategies: ALL to ALL, RESULT to RESOURCE (the
     * transformed image), SOURCE to DATA (the original bytes) and NONE to NONE.
     */
    public enum CacheType {
        ALL,
        SOURCE,
        RESULT,
        NONE
    }
    private ImageLoaderOptions() {
    }
    public static final class Builder {
        private ImageLoaderOptions mOptions;
        public Builder() {
            mOptions = new ImageLoaderOptions();
        }
        /**
         * Wraps an existing options object and edits it in place, so later builder calls also
         * change anything that already holds that object.
         */
        public Builder(ImageLoaderOptions mOptions) {
            this.mOptions = mOptions;
        }
        public Builder load(String path) {
            mOptions.loadPath = path;
            return this;
        }
        public Builder load(Integer resource) {
            // The Integer is unboxed here, so passing null throws NullPointerException.
            mOptions.loadResource = resource;
            return this;
        }
        public Builder load(File file) {
            mOptions.loadFile = file;
            return this;
        }
        public Builder load(Uri uri) {
            mOptions.loadUri = uri;
            return this;
        }
        public Builder load(byte[] bytes) {
            mOptions.loadByte = bytes;
            return this;
        }
        public Builder load(Drawable d) {
            mOptions.loadDrawable = d;
            return this;
        }
        public Builder load(Bitmap bitmap) {
            mOptions.loadBitmap = bitmap;
            return this;
        }
        /**
         * 加载前图片
         * @param res
         * @return
         */
        public Builder placeholder(int res){
            mOptions.placeholderInt = res;
            return this;
        }
        /**
         * 加载前图片
         * @param darw
         * @return
         */
        public Builder placeholder(Drawable darw){
            mOptions.placeholderDraw = darw;
            return this;
        }
        /**
         * 失败图片
         * @param res
         * @return
         */
        public Builder error(int res){
            mOptions.errorInt = res;
            return this;
        }
        /**
         * 失败图片
         * @param darw
         * @return
         */
        public Builder error(Drawable darw){
            mOptions.errorDraw = darw;
            return this;
        }
        /**
         * 加载略缩图百分比
         * glide有用
         * @param thumb
         * @return
         */
        public Builder thumb(float thumb){
            mOptions.thumb = thumb;
            return this;
        }
        /**
         * 开启动画
         *  Glide有
         * @return
         */
        public Builder openAnim(){
            mOptions.openAnim = true;
            return this;
        }
        /**
         * 动画持续时间
         *  @param duration
         * @return
         */
        public Builder animDuration(int duration){
            mOptions.duration = duration;
            return this;
        }
        /**
         * 图片归一化大小
         * @param w
         * @param h
         * @return
         */
        public Builder override(int w,int h){
            mOptions.overWidth = w;
            mOptions.overHeight = h;
            return this;
        }
        /**
         * 加载优先级
         * @param level
         * @return
         */
        public Builder priority(LoadPriority level){
            mOptions.priority = level;
            return this;
        }
        /**
         * 加载模式
         * Glide
         * @param scaleType
         * @return
         */
        public Builder scaleType(ScaleType scaleType){
            mOptions.scaleType = scaleType;
            return this;
        }
       /**
         * 绘制为正六边形
         * @return
         */
        public Builder openHexagon(){
            mOptions.hexagon = true;
            return this;
        }
        /**
         * 开启缓存类型
         * 默认磁盘和内存都缓存
         * @param type
         * @return
         */
        public Builder cacheType(CacheType type){
            mOptions.cacheType = type;
            return this;
        }
        /**
         * * 是否使用用户指定的图片高度
         * * 部分图片裁剪会导致可以显示，但是高度相差很多
         * * 当返回的图片地址图片和显示的图片拉伸后高度相差巨大的时候 -> 设置此参数为true，以用户iamgeview指定高度为准
         * *
         * 用户应该给控件指定 固定的宽和高
         * Glide Override 会导致图片变形
         * @return
         */
        public Builder userHeightCache(){
            mOptions.isUserHeightCache = true;
            return this;
        }

        /**
         * 绘制为圆形
         * Glide
         * @return
         */
        public Builder circle(){
            mOptions.isCircle = true;
            return this;
        }
        /**
         * 圆角大小
         * Glide
         * @param round
         * @return
         */
        public Builder round(int round){
            mOptions.round = round;
            return this;
        }
        /**
         * 加载Gif
         * Glide
         * @return
         */
        public Builder asGif(){
            mOptions.isGif = true;
            return this;
        }
        /**
         * 加载为Bitmap
         * Glide
         * @return
         */
        public Builder asBitmap(){
            mOptions.asBitmap = true;
            return this;
        }
        /**
         * Returns the builder's own instance, so building twice gives the same object, and any
         * setter called afterwards keeps changing it.
         */
        public ImageLoaderOptions build() {
            return mOptions;
        }
    }
    public boolean asBitmap = false;
}
