/*
 * Fills each article row from an ArticleListBean: title, round avatar, nickname, praise count and
 * icon, a video marker, an audit badge, and an optional cover. The cover is scaled to half the
 * screen width, with its height kept in proportion. Taps on the praise area and the avatar are
 * only registered as child clicks, so the adapter's owner decides what they do.
 */
package com.zaldedex.tangfentang.ui.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;

/**
 * 发现文章列表
 */
public class PublicArticleAdapter extends BaseRecyclerAdapter<ArticleListBean, BaseViewHolder> {

    public PublicArticleAdapter(Context context){
        super(context, R.layout.adapter_public_article_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean item) {
        helper.setText(R.id.tvContent, item.getTitle());
        ImageLoaderUtil.getInstance().loadCircle(mContext,(ImageView)helper.getView(R.id.ivAvatar),item.getHead_image());
        helper.setText(R.id.tvUserName,item.getUser_nickname());
        helper.setText(R.id.tvParise,item.getPraise_num());
        // Only the string "1" picks the pressed praise icon; any other value, null included, shows
        // the normal one.
        helper.setImageResource(R.id.ivParise,"1".equals(item.getIs_praise())?R.drawable.ic_parise_press:R.drawable.ic_parise_normal);

        helper.setGone(R.id.ivVideoPause, !TextUtils.isEmpty(item.getVideo_id()));
        // The badge is hidden only for status 3. Statuses 1, 2 and 4 pick their icons below, and
        // any other value keeps the resource id 0, which leaves the ImageView with no image.
        helper.setGone(R.id.ivAudit,item.getAuditing_status() != 3);
        int status = 0;
        if(item.getAuditing_status() ==1){
            status = R.drawable.ic_audit_ing;
        }else if(item.getAuditing_status() == 2){
            status = R.drawable.ic_audit_no_success;
        }else if(item.getAuditing_status() == 4){
            status = R.drawable.ic_audit_no_public;
        }
        helper.setImageResource(R.id.ivAudit, status);
        int imgWidth = ScreenUtils.getScreenWidth() / 2;
        // An article without a cover hides the image, so a recycled row drops the last cover.
        helper.setGone(R.id.ivArticleImg, item.getFirst_images() != null);
        if(item.getFirst_images() != null){
            //根据封面比例计算高度
            float ratio = 1f;
            // A zero or negative width would spoil the ratio, so the bean gets a square imgWidth
            // by imgWidth size and the ratio stays 1. The bean is changed in place, so later binds
            // take the else branch and still get ratio 1.
            if(item.getFirst_images().getWidth() <= 0){
                item.getFirst_images().setWidth(imgWidth);
                item.getFirst_images().setHeight(item.getFirst_images().getWidth());
            }else{
                // Example: a 1080-pixel screen gives imgWidth 540, and a 1080 by 1440 cover gives
                // ratio 0.5 and a height of 720.
                ratio = (float) imgWidth / (float)item.getFirst_images().getWidth();
            }
            int imgHeight = (int) (ratio * item.getFirst_images().getHeight());
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) helper.getView(R.id.ivArticleImg).getLayoutParams();
            lp.width = imgWidth;
            lp.height = imgHeight;
            helper.getView(R.id.ivArticleImg).setLayoutParams(lp);
            ImageLoaderUtil.getInstance().load(mContext,(ImageView) helper.getView(R.id.ivArticleImg),item.getFirst_images().getImage_url());
        }
        helper.addOnClickListener(R.id.llParise);
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
