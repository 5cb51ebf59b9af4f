/*
 * Binds article list entries to a card: a cover taken from the first image, a round author avatar,
 * the title, description, nickname and praise count. The praise icon uses its pressed form only
 * when is_praise is the string "1". The video badge's visibility depends on whether a video id is
 * present. Taps on the praise area go to the adapter's item-child click listener instead of being
 * handled here.
 */
package com.zaldedex.tangfentang.ui.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;

public class ClassifyArticleAdapter extends BaseRecyclerAdapter<ArticleListBean, BaseViewHolder> {

    public ClassifyArticleAdapter(Context context) {
        super(context, R.layout.adapter_classify_article_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean item) {
        ImageLoaderUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.iv_special_img), item.getFirst_images().getImage_url());
        ImageLoaderUtil.getInstance().loadCircle(mContext, (ImageView) helper.getView(R.id.ivHead), item.getHead_image());
        helper.setText(R.id.tv_specil_name, item.getTitle());
        helper.setText(R.id.tv_specil_desc, item.getDescribe());
        helper.setText(R.id.tvName, item.getUser_nickname());

        helper.setText(R.id.tv_parise, item.getPraise_num());
        helper.setImageResource(R.id.iv_parise, "1".equals(item.getIs_praise()) ? R.drawable.ic_parise_press : R.drawable.ic_parise_normal);
        helper.setGone(R.id.iv_special_video_type, !TextUtils.isEmpty(item.getVideo_id()));
        helper.addOnClickListener(R.id.llPraise);
    }
}
