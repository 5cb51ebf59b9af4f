/*
 * Shows the information overlay of a video page: author avatar and name, caption, like, comment
 * and share counts, and a product thumbnail with a slide-in detail card. It also handles the like,
 * follow, comment, share and buy actions. The constructors inflate the layout, attach the
 * presenter and wire the listeners. setInfomationView must then bind each article before clicks do
 * anything useful. Clicks use the stored articleId and bean and edit the bean's counts in place.
 * Presenter results arrive through videoOperationView, and share results through shareListener,
 * which asks the presenter to record the share. The host context must be an Activity, and a
 * FragmentActivity for the comment dialog.
 */
package com.zaldedex.tangfentang.views.alivideo;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.dialog.LoadingDialog;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.video.VideoArticleInfoBean;
import com.zaldedex.tangfentang.ui.dialog.CommentListDialog;
import com.zaldedex.tangfentang.ui.p.VideoOperationPresenter;
import com.zaldedex.tangfentang.ui.v.VideoOperationView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 视频播放页面的信息布局
 */
public class VideoInfomationView extends RelativeLayout {

    /**
     * Kept so handlers can cast it to Activity or FragmentActivity for routing, sharing and
     * dialogs.
     */
    private Context context;
    private VideoOperationPresenter presenter;
    /**
     * Cached comment dialog for the current articleId; reset to null whenever a different article
     * is bound.
     */
    private CommentListDialog commentDialog;
    /**
     * Shown only while a share is in progress, between shareListener's onStart and its final
     * callback.
     */
    private LoadingDialog loadingDialog;
    private ImageView iv_user_header;
    private ImageView iv_follow;

    /****布局1****/
    private ShineButton iv_like;
    private TextView tv_like;
    private ImageView iv_comment;
    private TextView tv_comment;
    private ImageView iv_share;
    private TextView tv_share;
    /****布局2****/
    private TextView tv_user_name;
    private TextView tv_content;

    /****布局3****/
    private ImageView iv_goods_img;

    /****布局4****/
    private CardView cv_goods_detail;
    private ImageView iv_goods_detail_img;
    private TextView tv_goods_name;
    private TextView tv_goods_desc;
    private TextView tv_goods_money;
    private TextView tv_goods_cost;
    private Button btn_to_buy;
    private ImageView iv_close;

    /**
     * Bound article data; click handlers change its praise, reply and share counts in place so the
     * labels and later clicks agree.
     */
    private VideoArticleInfoBean videoArticleInfoBean;
    private String articleId;
    /**
     * Flipped by the product thumbnail and cleared by the close button; passed to showGoodsDetail
     * to pick the slide direction.
     */
    private boolean goodsDetailIsShow;//商品详情是否显示

    public VideoInfomationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VideoInfomationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VideoInfomationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Field initializers such as videoOperationView and clickListener run before the constructor
     * body, so they are already set when this attaches and wires them. The layout must be inflated
     * before findAllViews, and views found before listeners are set.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(getContext());
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_item_infomation_view, this, true);
        presenter = new VideoOperationPresenter();
        presenter.attchView(videoOperationView);
        findAllViews();
        setClickListener();
    }

    private void findAllViews() {
        iv_user_header = findViewById(R.id.iv_user_header);
        iv_follow = findViewById(R.id.iv_follow);
        iv_like = findViewById(R.id.iv_like);
        tv_like = findViewById(R.id.tv_like);
        iv_comment = findViewById(R.id.iv_comment);
        tv_comment = findViewById(R.id.tv_comment);
        iv_share = findViewById(R.id.iv_share);
        tv_share = findViewById(R.id.tv_share);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_content = findViewById(R.id.tv_content);
        iv_goods_img = findViewById(R.id.iv_goods_img);
        cv_goods_detail = findViewById(R.id.cv_goods_detail);
        iv_goods_detail_img = findViewById(R.id.iv_goods_detail_img);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_desc = findViewById(R.id.tv_goods_desc);
        tv_goods_money = findViewById(R.id.tv_goods_money);
        tv_goods_cost = findViewById(R.id.tv_goods_cost);
        btn_to_buy = findViewById(R.id.btn_to_buy);
        iv_close = findViewById(R.id.iv_close);
        // The like button is given the host as an Activity, so constructing this view with any
        // other Context throws ClassCastException.
        iv_like.init((Activity) getContext());
    }

    /**
     * Fills every label from the bean; call it each time the view is bound to an article.
     */
    public void setInfomationView(String articleId, VideoArticleInfoBean videoArticleInfoBean) {
        // TextUtils.equals treats two nulls as equal, so binding "a" then "b" drops the dialog
        // while rebinding "a" keeps it.
        if (!TextUtils.equals(this.articleId, articleId)) commentDialog = null;
        this.articleId = articleId;
        this.videoArticleInfoBean = videoArticleInfoBean;
        // A null bean is still stored with its id, so the click handlers that check the bean then
        // do nothing.
        if (videoArticleInfoBean == null) return;
        ImageLoaderUtil.getInstance().loadCircle(context, iv_user_header, videoArticleInfoBean.getHead_image());
        tv_user_name.setText(videoArticleInfoBean.getUser_nickname());
        tv_content.setText(videoArticleInfoBean.getContent());

        // Only the string "1" counts as already liked; the like handler writes "0" or "1" back.
        iv_like.setChecked("1".equals(videoArticleInfoBean.getIs_praise()));
        tv_like.setText(videoArticleInfoBean.getPraise_num());
        tv_comment.setText(videoArticleInfoBean.getReply_num());
        tv_share.setText(videoArticleInfoBean.getShare_num());

        // INVISIBLE rather than GONE keeps the thumbnail's space in the layout when the article
        // has no product.
        if (!TextUtils.isEmpty(videoArticleInfoBean.getGood_id())) {
            ImageLoaderUtil.getInstance().loadRound(context, iv_goods_img, videoArticleInfoBean.getGoods_img(), 8);
            iv_goods_img.setVisibility(VISIBLE);
        } else {
            iv_goods_img.setVisibility(INVISIBLE);
        }

        // The detail card is filled even without a product; it is reached only through the
        // thumbnail, which is then invisible.
        ImageLoaderUtil.getInstance().load(context, iv_goods_detail_img, videoArticleInfoBean.getGoods_img());
        tv_goods_name.setText(videoArticleInfoBean.getGood_name());
        tv_goods_desc.setText(videoArticleInfoBean.getGoods_desc());
        tv_goods_money.setText(String.format(getResources().getString(R.string.price), videoArticleInfoBean.getPrice()));
        tv_goods_cost.setText(String.format(getResources().getString(R.string.price), videoArticleInfoBean.getCost_icon()));

        // The follow icon shows only when is_attention is "0" and the author is not the logged-in
        // user.
        if ("0".equals(videoArticleInfoBean.getIs_attention())
                && !TextUtils.equals(videoArticleInfoBean.getAuthor_user_id(), SPCacheUtils.getUserId())) {
            iv_follow.setVisibility(VISIBLE);
        } else {
            iv_follow.setVisibility(INVISIBLE);
        }
    }

    //设置click事件
    private void setClickListener() {
        iv_user_header.setOnClickListener(clickListener);
        iv_follow.setOnClickListener(clickListener);
        iv_comment.setOnClickListener(clickListener);
        iv_share.setOnClickListener(clickListener);
        iv_goods_img.setOnClickListener(clickListener);
        btn_to_buy.setOnClickListener(clickListener);
        iv_close.setOnClickListener(clickListener);
        iv_like.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login, the button is reset to unchecked and the user is sent to login,
                // so no request or count change happens.
                if (!SPCacheUtils.isLogin()) {
                    RouteUtil.toLoginActivity((Activity) context,1);
                    iv_like.setChecked(false, true);
                    return;
                }
                if (videoArticleInfoBean == null) return;
                // Updates are optimistic: the request is sent and the UI changes at once.
                // pariseSuccess and cancelPariseSuccess do nothing, so the local count is never
                // corrected from the server. Example: praise_num "12" with is_praise "0" calls
                // userParise, checks the button, sets "1" and shows "13"; a second click calls
                // cancelParise and shows "12".
                int tempPraiseNum = Integer.parseInt(videoArticleInfoBean.getPraise_num());

                if ("1".equals(videoArticleInfoBean.getIs_praise())) {//已点赞
                    presenter.cancelParise(articleId);
                    iv_like.setChecked(false, true);
                    videoArticleInfoBean.setIs_praise("0");
                    tempPraiseNum -= 1;
                } else {
                    presenter.userParise(articleId);
                    iv_like.setChecked(true, true);
                    videoArticleInfoBean.setIs_praise("1");
                    tempPraiseNum += 1;
                }
                videoArticleInfoBean.setPraise_num(tempPraiseNum + "");
                tv_like.setText(videoArticleInfoBean.getPraise_num());
            }
        });
    }

    /**
     * Receives presenter results once initView has attached it. Only the share, follow and error
     * callbacks change the UI.
     */
    public VideoOperationView videoOperationView = new VideoOperationView() {

        @Override
        public void showDialog() {
        }

        @Override
        public void hideDialog() {
        }

        @Override
        public void pariseSuccess(BaseBean baseBean) {
        }

        @Override
        public void cancelPariseSuccess(BaseBean baseBean) {
        }

        @Override
        public void shareCountSuccess(BaseBean baseBean) {
            // Adds one to the stored share count after the presenter reports success, so "4"
            // becomes "5".
            videoArticleInfoBean.setShare_num(Integer.parseInt(videoArticleInfoBean.getShare_num()) + 1 + "");
            tv_share.setText(videoArticleInfoBean.getShare_num());
        }

        @Override
        public void followUserSuccess(BaseBean baseBean) {
            // A successful follow shows the server message, swaps in the followed icon, and plays
            // the follow animation; animListener hides the icon when it ends.
            if (baseBean == null) return;
            ToastUtils.showShort(baseBean.getMsg());
            iv_follow.setRotation(180);
            iv_follow.setImageResource(R.drawable.ic_followed_icon);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_follow);
            anim.setAnimationListener(animListener);
            iv_follow.startAnimation(anim);
        }

        @Override
        public void onError(int requestCode, int errorCode, String error) {
            // 只对操作类型3的错误弹出提示
            if (requestCode == VideoOperationPresenter.FOLLOW_CODE) {
                ToastUtils.showShort(error);
            }
        }
    };

    /**
     * One listener for all plain buttons, chosen by view id.
     */
    View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_follow:
                    // Following needs a login and a bound bean; the request targets the article's
                    // author.
                    if (!SPCacheUtils.isLogin()) {
                        RouteUtil.toLoginActivity((Activity) getContext(), 1);
                        return;
                    }
                    if (videoArticleInfoBean == null) return;
                    presenter.followUser(videoArticleInfoBean.getAuthor_user_id());
                    break;
                case R.id.iv_user_header:
                    // The author profile opens only when an author id is present.
                    if (videoArticleInfoBean == null || TextUtils.isEmpty(videoArticleInfoBean.getAuthor_user_id())) return;
                    RouteUtil.toOtherUserInfoActivity((Activity) context, videoArticleInfoBean.getAuthor_user_id());
                    break;
                case R.id.iv_comment:
                    if (commentDialog == null) {
                        // The dialog is reused while the view shows the same article;
                        // setInfomationView drops it when another article is bound.
                        commentDialog = new CommentListDialog(articleId, new CommentListDialog.OnCommentSuccessListener() {
                            @Override
                            public void onCommentSuccess() {
                                if (videoArticleInfoBean == null) return;
                                // Each successful comment raises the shown reply count by one,
                                // e.g. "7" becomes "8".
                                videoArticleInfoBean.setReply_num((Integer.parseInt(videoArticleInfoBean.getReply_num()) + 1) + "");
                                tv_comment.setText(videoArticleInfoBean.getReply_num());
                            }
                        });
                    }
                    // The dialog is shown through the host FragmentActivity's support fragment
                    // manager under tag "1".
                    commentDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "1");
                    break;
                case R.id.iv_share://分享
                    if (videoArticleInfoBean == null) return;
                    // Only auditing status "3" allows sharing; any other value shows a toast and
                    // stops.
                    if (!"3".equals(videoArticleInfoBean.getAuditing_status())) {
                        ToastUtils.showShort("文章未通过审核，暂不支持分享");
                        return;
                    }
                    // The share link is article_share, the caption becomes the title, a fixed text
                    // is the description, and the thumbnail is the image.
                    share(videoArticleInfoBean.getArticle_share(), videoArticleInfoBean.getContent(), "甜心社——安和养护官方唯一粉丝社区，品质养生新主张", videoArticleInfoBean.getThumbnail());
                    break;
                case R.id.iv_goods_img://查看商品大图按钮
                    if (goodsDetailIsShow) goodsDetailIsShow = false;
                    else goodsDetailIsShow = true;
                    showGoodsDetail(goodsDetailIsShow);
                    break;
                case R.id.btn_to_buy:
                    if (videoArticleInfoBean == null) return;
                    // Opens the product page for the bound good_id, with 9 passed as the route's
                    // second argument.
                    RouteUtil.toGoodsDetailActivity(getContext(), videoArticleInfoBean.getGood_id(), 9);
                    break;
                case R.id.iv_close:
                    goodsDetailIsShow = false;
                    showGoodsDetail(goodsDetailIsShow);
                    break;
            }
        }
    };


    /**
     * Sharing needs a login as well. Without a thumbnail URL the app logo is the share image. The
     * panel offers WEIXIN, WEIXIN_CIRCLE and SINA, and its outcome goes to shareListener.
     */
    private void share(String shareUrl, String title, String des, String thumb) {
        if (!SPCacheUtils.isLogin()) {
            RouteUtil.toLoginActivity((Activity) context, 1);
            return;
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        if (TextUtils.isEmpty(thumb)) {
            web.setThumb(new UMImage(getContext(), R.drawable.app_logo));
        } else {
            web.setThumb(new UMImage(getContext(), thumb));
        }
        web.setDescription(des);//描述
        new ShareAction((Activity) getContext())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Only onResult reports the share to the presenter, so errors and cancels leave the share
     * count unchanged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            loadingDialog.show();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            loadingDialog.dismiss();
            presenter.shareCount(articleId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            loadingDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            loadingDialog.dismiss();
        }
    };

    /**
     * Detaches the presenter from videoOperationView; the host should call it when the view is
     * discarded.
     */
    public void destroy() {
        if(presenter!=null){
            presenter.detachView();
        }
    }

    /**
     * 商品详情显示或隐藏 动画
     */
    private void showGoodsDetail(boolean isShow) {
        // The slide distance is the card width plus the dp_10 dimension. Example: a 600px card
        // with dp_10 at 30px gives 630. Before layout getWidth is 0, so only the dimension is
        // used.
        int translateX = (int) (cv_goods_detail.getWidth() + getResources().getDimension(R.dimen.dp_10));
        ObjectAnimator animator;
        if (isShow) {
            // Showing animates translationX from 0 to the distance; hiding runs the reverse, back
            // to the laid-out position, over 600 ms.
            animator = ObjectAnimator.ofFloat(cv_goods_detail, "translationX", 0f, translateX);
        } else {
            animator = ObjectAnimator.ofFloat(cv_goods_detail, "translationX", translateX, 0f);
        }
        animator.setDuration(600);
        animator.start();
    }


    Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hides the follow icon after the animation, since the author is now followed.
            iv_follow.setVisibility(INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
}
