/*
 * Binds a fan list. Each row gets a round avatar, the nickname, a combined fans and notes count,
 * and a follow button whose text and style come from setFollwoStatus. Taps on the button and the
 * avatar go out as child clicks.
 */
package com.zaldedex.tangfentang.ui.adapter.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.my.FansInfoBean;

/**
 * 粉丝
 */
public class FansAdapter extends BaseRecyclerAdapter<FansInfoBean, BaseViewHolder> {

    public FansAdapter(Context context){
        super(context, R.layout.adapter_fans_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfoBean item) {
        ImageLoaderUtil.getInstance().loadCircle(mContext,(ImageView) helper.getView(R.id.iv_header),item.getHead_image());
        helper.setText(R.id.tv_name,item.getUser_nickname());
        // Both counts share one TextView; for example, 12 fans and 3 notes render as "粉丝数12 笔记3".
        helper.setText(R.id.tv_number,"粉丝数"+item.getFans_total()+" 笔记"+item.getNotes_total());
        setFollwoStatus((TextView) helper.getView(R.id.tv_status),item.getStatus());
        helper.addOnClickListener(R.id.tv_status);
        helper.addOnClickListener(R.id.iv_header);
    }

    /**
     * Styles the follow button from the status string: "0" gives the theme-coloured follow style,
     * "1" gives the grey followed style, and any other value, null included, gives the grey mutual
     * style. Being public, it can also restyle a button outside convert.
     */
    public void setFollwoStatus(TextView tvStatus,String status){
        if("0".equals(status)){
            tvStatus.setText("关注");
            tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            tvStatus.setBackgroundResource(R.drawable.shape_theme_square_border);
        }else if("1".equals(status)){
            tvStatus.setText("已关注");
            tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_666));
            tvStatus.setBackgroundResource(R.drawable.shape_gray_square_border);
        }else{
            tvStatus.setText("相互关注");
            tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_666));
            tvStatus.setBackgroundResource(R.drawable.shape_gray_square_border);
        }
    }


}
