/*
 * Supplies the page layout and view holder for a banner view; each bind passes the bean to the
 * holder, which loads its image URL into one ImageView through the shared image loader. The holder
 * looks up its image view once, when it is created, and reuses it for every later bind.
 */
package com.zaldedex.tangfentang.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.home.BannerBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Home banner pages: one image per BannerBean, from its image_url.
 */
public class BannerAdapter extends BaseBannerAdapter<BannerBean, BaseViewHolder<BannerBean>> {

    @Override
    protected void onBind(BaseViewHolder<BannerBean> holder, BannerBean data, int position, int pageSize) {
        // The holder draws only from data; position and pageSize do not change what is shown.
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BaseViewHolder<BannerBean> createViewHolder(View itemView, int viewType) {
        // Every viewType gets the same holder class and the same layout.
        return new BannerViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_banner_item_view;
    }

    public static class BannerViewHolder extends BaseViewHolder<BannerBean> {
        private final ImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }

        @Override
        public void bindData(BannerBean data, int position, int pageSize) {
            // Uses the image view's own context, so the adapter itself holds no context.
            ImageLoaderUtil.getInstance().load(imageView.getContext(), imageView, data.getImage_url());
        }
    }
}
