package com.zaldedex.tangfentang.ui.adapter.circle;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.video.CommentInfoBean;

/**
 * Comments under an article's detail; taps on the praise area go to the child click listener.
 */
public class ArticleCommentListAdapter extends BaseRecyclerAdapter<CommentInfoBean, BaseViewHolder> {
    public ArticleCommentListAdapter(Context context) {
        super(context, R.layout.adapter_comment_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfoBean item) {
        helper.setText(R.id.tv_user_name, item.getComment_user_name());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_parise, item.getPraise_num());
        ImageLoaderUtil.getInstance().loadCircle(mContext, (ImageView) helper.getView(R.id.iv_head), item.getComment_head_image());
        helper.setImageResource(R.id.iv_parise, "1".equals(item.getIs_comment_praise()) ? R.drawable.ic_parise_press : R.drawable.ic_parise_normal);
        helper.addOnClickListener(R.id.ll_parise);
    }
}
