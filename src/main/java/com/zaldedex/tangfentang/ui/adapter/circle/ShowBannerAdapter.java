/*
 * Creates one full-size ImageView per bean when the pager asks for a page and removes it when the
 * page is destroyed; pages and views are matched by identity. Loading is asynchronous: the
 * listener sets the bitmap, records the scaled size and, for page 0, resizes the pager itself. A
 * failed load leaves the page blank with no size entry, so code that reads mPictureSizes must
 * handle a missing index.
 */
package com.zaldedex.tangfentang.ui.adapter.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.commonlib.widget.imageloader.inter.OnLoadBitmapListener;
import com.zaldedex.tangfentang.ui.bean.circle.ShowDetailImgBean;
import com.zaldedex.tangfentang.widget.HeightViewPagerNeed.PictureSize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Article images, one page each. As each image loads, its size scaled to the screen width is kept
 * in mPictureSizes under its page index ("0", "1", ...); the first one also sets the pager height.
 */
public class ShowBannerAdapter extends PagerAdapter {
    /**
     * Public and mutable; keys are String.valueOf(position), and a page that loads again
     * overwrites its entry.
     */
    public Map<String, PictureSize> mPictureSizes = new HashMap<>();
    private final Context context;
    private final List<ShowDetailImgBean> imgBeans;

    public ShowBannerAdapter(Context context, List<ShowDetailImgBean> imgBeans) {
        this.context = context;
        this.imgBeans = imgBeans;
    }

    @Override
    public int getCount() {
        return imgBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(context);
        // FIT_XY stretches the bitmap to fill the view, so it keeps its proportions only when the
        // container height matches the aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoaderUtil.getInstance().loadBitmap(context, imgBeans.get(position).getImage_url(), new OnLoadBitmapListener() {
            @Override
            public void loadSuccess(Bitmap bitmap) {
                int width = ScreenUtils.getScreenWidth();
                // Keeps the aspect ratio at full screen width, and the long cast stops the product
                // from overflowing an int. Example: a 1080-pixel screen and a 750x1000 bitmap give
                // 1080*1000/750 = 1440.
                int height = (int) ((long) width * bitmap.getHeight() / bitmap.getWidth());
                mPictureSizes.put(String.valueOf(position), new PictureSize(width, height));
                imageView.setImageBitmap(bitmap);
                // Only page 0 changes the container height; every other page only records its
                // size.
                if (position == 0) {
                    ViewGroup.LayoutParams params = container.getLayoutParams();
                    params.height = height;
                    container.setLayoutParams(params);
                }
            }

            @Override
            public void loadFail() {
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }
}
