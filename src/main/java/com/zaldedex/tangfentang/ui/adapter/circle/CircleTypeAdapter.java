/*
 * Fills one category cell per bean with the name text, an optional text colour and a logo loaded
 * through the shared image loader with a corner radius of 8.
 */
package com.zaldedex.tangfentang.ui.adapter.circle;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.circle.CircleRecommendRep;

/**
 * Category chips of the recommended tab: the logo as background, the name in special_color.
 */
public class CircleTypeAdapter extends BaseRecyclerAdapter<CircleRecommendRep.CircleTypeBean, BaseViewHolder> {
    public CircleTypeAdapter(Context context) {
        super(context, R.layout.adapter_circle_type_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleRecommendRep.CircleTypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Without a colour the layout's text colour stays.
        if (!TextUtils.isEmpty(item.getSpecial_color())) {
            // Color.parseColor accepts forms such as "#FF8800" or "#80FF8800" and throws
            // IllegalArgumentException on anything else.
            helper.setTextColor(R.id.tv_name, Color.parseColor(item.getSpecial_color()));
        }
        // Runs on every bind, so a recycled cell shows the logo of its new item.
        ImageLoaderUtil.getInstance().loadRound(mContext, (ImageView) helper.getView(R.id.iv_logo), item.getLogo(), 8);
    }
}
