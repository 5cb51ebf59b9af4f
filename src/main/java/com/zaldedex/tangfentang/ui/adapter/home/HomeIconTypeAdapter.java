/*
 * Shows home category icons as a row of round images with titles. Each cell's width is the screen
 * width divided by the item count, with the divisor capped at five, so a row of up to five icons
 * fills the screen exactly.
 */
package com.zaldedex.tangfentang.ui.adapter.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.home.BannerBean;

public class HomeIconTypeAdapter extends BaseRecyclerAdapter<BannerBean, BaseViewHolder> {

    public HomeIconTypeAdapter(Context context) {
        super(context, R.layout.adapter_home_icon_type_view);
    }

    private OnIconItemListener listener;

    public void setIconClickListener(OnIconItemListener listener) {
        this.listener = listener;
    }

    public interface OnIconItemListener {
        void onClick(BannerBean data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        ImageLoaderUtil.getInstance().loadCircle(mContext, (ImageView) helper.getView(R.id.image), item.getImage_url());
        helper.setText(R.id.title, item.getGood_category_name());
        // Example: at 1080 px, 3 items give 360 px cells, and 8 items keep the divisor at 5,
        // giving 216 px. convert only runs when an item exists, so the divisor is never 0. The
        // height of -1 is MATCH_PARENT.
        int itemWidth = ScreenUtils.getScreenWidth() / (getData().size() <= 5 ? getData().size() : 5);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, -1);
        helper.itemView.setLayoutParams(layoutParams);
    }
}
