/*
 * Runs the library's one-time startup setup. It installs the Glide-backed global image loader with
 * a default config, sets up the Umeng share and analytics SDK with WeChat and Weibo keys,
 * initialises the utilcode Utils helper, and gives the zoom preview library its image loader.
 */
package com.zaldedex.commonlib;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.previewlibrary.ZoomMediaLoader;
import com.zaldedex.commonlib.utils.ZoomImageLoader;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.commonlib.widget.imageloader.glide.GlideImageLoaderImpl;
import com.zaldedex.commonlib.widget.imageloader.impl.DefImageConfigImpl;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

/*
 * description: 类加载初始化
 */
public final class CommonLibClient {
    /**
     * The context is cast to Application for Utils.init, so an Activity or other non-Application
     * context throws ClassCastException at that step.
     */
    public static void init(Context context) {
        ImageLoaderUtil.init(GlideImageLoaderImpl.creator(),new DefImageConfigImpl());
        initUmeng(context);
        Utils.init((Application) context);
        ZoomMediaLoader.getInstance().init(new ZoomImageLoader());
    }

    private static void initUmeng(Context context) {
        UMShareAPI.get(context);
        // The Umeng log switch is set before UMConfigure.init, so the setting is already in place
        // when the SDK starts.
        UMConfigure.setLogEnabled(false);
        /**
         * 设置组件化的Log开关
         * 参数: boolean 默认为false，如需查看LOG设置为true
         */
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
        //友盟分享授权
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "");
    }
}
