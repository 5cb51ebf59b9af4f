/*
 * Supplies image pages to a banner view, where each data item is an image URL and every page
 * inflates the same layout. The library calls getLayoutId and createViewHolder to build a page,
 * then onBind passes each URL to the holder's bindData, which starts the common image loader.
 */
package com.zaldedex.tangfentang.ui.adapter.goods;

import android.view.View;
import android.widget.ImageView;

import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class GoodsBannerAdapter extends BaseBannerAdapter<String, BaseViewHolder<String>> {


    @Override
    protected void onBind(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BaseViewHolder<String> createViewHolder(View itemView, int viewType) {
        return new MyViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_banner_item_view;
    }

    /**
     * Looks up the image view once at construction, so binding only has to start the load.
     */
    public class MyViewHolder extends BaseViewHolder<String> {
        private ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }

        @Override
        public void bindData(String imgUrl, int position, int pageSize) {
            ImageLoaderUtil.getInstance().load(imageView.getContext(), imageView, imgUrl);
        }
    }
}
