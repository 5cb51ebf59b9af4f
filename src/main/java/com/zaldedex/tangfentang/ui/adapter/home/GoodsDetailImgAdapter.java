/*
 * Shows product detail images stacked at full screen width, each sized to keep its own aspect
 * ratio. The screen width is read once in the constructor. convert scales the item's height by
 * screenWidth / width, sets the image view's constraint-layout params and then starts the image
 * load.
 */
package com.zaldedex.tangfentang.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;

public class GoodsDetailImgAdapter extends BaseRecyclerAdapter<GoodsDetailBean.GoodsDetailImgBean, GoodsDetailImgAdapter.ViewHolder> {

    private int screenWidth;

    public GoodsDetailImgAdapter(Context context) {
        super(context, R.layout.adapter_home_goods_detail_img_view);
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void convert(ViewHolder helper, GoodsDetailBean.GoodsDetailImgBean item) {
        // Example: on a 1080 px screen, an item 750 wide and 1500 high gives f = 1.44 and height =
        // 2160. An item without a positive width is rewritten as a square of screen width, so its
        // later binds take the first branch.
        int height = 0;
        if (item.getWidth() > 0) {
            float f = (float) screenWidth / item.getWidth();
            height = (int) (item.getHeight() * f);
        } else {
            item.setWidth(screenWidth);
            item.setHeight(screenWidth);
            height = screenWidth;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) helper.imageView.getLayoutParams();
        params.width = screenWidth;
        params.height = height;
        helper.imageView.setLayoutParams(params);
        ImageLoaderUtil.getInstance().load(helper.imageView.getContext(), helper.imageView, item.getUrl());
    }

    public class ViewHolder extends BaseViewHolder {
        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }
}
