/*
 * Shows a product's specification options as tappable labels, with one checked at a time. A tap on
 * an in-stock label moves the check from oldPosition to the tapped index, redraws the whole list
 * and reports that index to the optional listener.
 */
package com.zaldedex.tangfentang.ui.adapter.goods;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;

public class GoodsSpecAdapter extends BaseRecyclerAdapter<GoodsDetailBean.GoodsDetailSpecsBean, BaseViewHolder> {


    public GoodsSpecAdapter(Context context) {
        super(context, R.layout.adapter_goods_spec_view);
    }

    private OnSpecsClickListener listener;

    public void setOnSpecsClickListener(OnSpecsClickListener listener) {
        this.listener = listener;
    }

    public interface OnSpecsClickListener {
        void onClick(int position);
    }

    /**
     * Index treated as the current check. It starts at 0, so the first tap clears item 0's flag.
     */
    private int oldPosition;

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailBean.GoodsDetailSpecsBean item) {
        helper.setText(R.id.textview, item.norms);
        helper.getView(R.id.textview).setPressed(item.isChecked);
        // Stock of 0 or less greys the text even when the item is checked. Otherwise checked items
        // use the theme colour and the rest use black.
        helper.setTextColor(R.id.textview, ContextCompat.getColor(mContext, item.stock <= 0 ? R.color.color_999 : item.isChecked ? R.color.common_theme : R.color.common_black));
        helper.getView(R.id.textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.stock <= 0) return;
                getData().get(oldPosition).isChecked = false;
                getData().get(helper.getLayoutPosition()).isChecked = true;
                oldPosition = helper.getLayoutPosition();
                notifyDataSetChanged();
                if (listener != null) listener.onClick(helper.getLayoutPosition());
            }
        });
    }
}
