/*
 * Shows one post's detail screen in one of two modes, chosen by the "enter_type" intent extra:
 * mode 0 has an image banner, an author header and a title bar that appears on scroll, while any
 * other value shows a plain goods-style title bar. initData asks ShowPresenter for the post by
 * "article_id". getShowSuccess keeps the reply, adds or refreshes ShowDetailFragment below, and
 * fills the bottom bar of praise, collect, comment and share counts. A second presenter,
 * ArticlePariseP, handles praise: it is attached in createPresenter and detached in onDestroy.
 * Praise, collect and share update the shown counts locally and do not wait for the server.
 * Returning with request code 1 and RESULT_OK reloads the post.
 */
package com.zaldedex.tangfentang.ui.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.circle.ShowBannerAdapter;
import com.zaldedex.tangfentang.ui.bean.circle.ShowDetailImgBean;
import com.zaldedex.tangfentang.ui.bean.circle.ShowDetailRep;
import com.zaldedex.tangfentang.ui.dialog.UserOperationDialog;
import com.zaldedex.tangfentang.ui.fragment.circle.ShowDetailFragment;
import com.zaldedex.tangfentang.ui.p.ArticlePariseP;
import com.zaldedex.tangfentang.ui.p.ShowPresenter;
import com.zaldedex.tangfentang.ui.v.ArticlePariseV;
import com.zaldedex.tangfentang.ui.v.ShowView;
import com.zaldedex.tangfentang.widget.HeightViewPagerNeed.PictureSize;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class TangFansShowActivity extends BaseMvpActivity<ShowView, ShowPresenter> implements ShowView, ArticlePariseV {

    @BindView(R.id.rl_title_layout)
    RelativeLayout rl_title_layout;
    @BindView(R.id.cl_title)
    ConstraintLayout cl_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_back_white)
    ImageView iv_back_white;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_more_white)
    ImageView iv_more_white;

    @BindView(R.id.iv_title_header)
    ImageView iv_title_header;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_follow)
    TextView tv_title_follow;

    @BindView(R.id.banner)
    ViewPager viewPager;

    @BindView(R.id.tv_parise)
    TextView tv_parise;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_share)
    TextView tv_share;

    @BindView(R.id.iv_parise)
    ImageView iv_parise;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;


    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Created on the first successful load and reused after that, so later reloads call
     * refreshData instead of adding a second fragment.
     */
    private ShowDetailFragment showDetailFragment;
    private ShowBannerAdapter showBannerAdapter;
    /**
     * Read from the "article_id" extra in initData and sent with every request about the post.
     */
    private String mArticleId;

    /**
     * Latest reply from the server, also changed locally by praise, collect and share; null until
     * the first load, so click handlers check it first.
     */
    private ShowDetailRep showDetailRep;

    /**
     * 0 means the banner layout; any other value means the goods layout. It is set only in
     * initStatusBar, so initView, initData and setListener depend on that method running before
     * them.
     */
    private int mEnterType;
    /**
     * Separate presenter for praise requests, outside the base class's single-presenter handling,
     * so it is attached and detached here by hand.
     */
    private ArticlePariseP articlePariseP;
    /**
     * Built lazily on the first "more" tap and reused for later taps.
     */
    private UserOperationDialog operationDialog;

    @BindView(R.id.rl_good_title_layout)
    RelativeLayout rl_good_title_layout;

    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tang_fans_show_view;
    }

    @Override
    protected ShowPresenter createPresenter() {
        articlePariseP = new ArticlePariseP();
        articlePariseP.attchView(this);
        return new ShowPresenter();
    }

    @Override
    protected void initView() {
        // Only one of the two title bars is ever visible, picked by the mode read from the intent.
        if (mEnterType == 0) {
            rl_good_title_layout.setVisibility(View.GONE);
            rl_title_layout.setVisibility(View.VISIBLE);
        } else {
            rl_title_layout.setVisibility(View.GONE);
            rl_good_title_layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initStatusBar() {
        // The mode is read here rather than in initData because the status bar colour depends on
        // it.
        mEnterType = getIntent().getIntExtra("enter_type", 0);
        BarUtils.setStatusBarLightMode(this, false);
        // Both title bars get a top margin equal to the status bar height so their content sits
        // below it whichever one is shown.
        BarUtils.addMarginTopEqualStatusBarHeight(rl_title_layout);
        BarUtils.addMarginTopEqualStatusBarHeight(rl_good_title_layout);
        // Mode 0 leaves the status bar transparent so the banner shows behind it; the other mode
        // colours it to match its solid title bar.
        if (mEnterType == 0)
            BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        else
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    protected void initData() {
        mArticleId = getIntent().getStringExtra("article_id");
        // The two modes load from different endpoints, and onActivityResult repeats the same
        // choice when it reloads.
        if (mEnterType == 0) {
            getPresenter().articleInfo(mArticleId);
        } else
            getPresenter().goodArticleInfo(mArticleId);

    }

    @Override
    protected void setListener() {
        // The scroll listener is added only in banner mode, because the goods layout has no
        // overlaid icons to swap.
        if (mEnterType == 0)
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A value of 0.5 or more means scrollY is at least 200 pixels, e.g. scrollY
                    // 200 gives 200 / 400 = 0.5. Past that point the floating back and more icons
                    // are hidden, the solid title bar is shown and the status bar takes the
                    // primary colour; scrolling back under 200 restores the transparent look.
                    float targetAlpha = scrollY / 400f;
                    if (targetAlpha >= 0.5f) {
                        iv_back.setVisibility(View.GONE);
                        iv_more.setVisibility(View.GONE);
                        cl_title.setVisibility(View.VISIBLE);
                        BarUtils.setStatusBarColor(TangFansShowActivity.this, ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    } else {
                        iv_back.setVisibility(View.VISIBLE);
                        iv_more.setVisibility(View.VISIBLE);
                        cl_title.setVisibility(View.GONE);
                        BarUtils.setStatusBarColor(TangFansShowActivity.this, Color.TRANSPARENT);
                    }
                }
            });
    }

    @Override
    public void onError(int stateCode, int status, String msg) {
        super.onError(stateCode, status, msg);
    }

    @Override
    public void getShowSuccess(ShowDetailRep showDetailRep) {
        // Assigned before the null check, so a null reply clears the old data and leaves the
        // guarded click handlers doing nothing.
        this.showDetailRep = showDetailRep;
        if (showDetailRep == null)
            return;
        if (showDetailFragment == null) {
            showDetailFragment = ShowDetailFragment.newInstance(mArticleId, showDetailRep);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmeLayout, showDetailFragment);
            transaction.commit();
        } else
            showDetailFragment.refreshData(showDetailRep);
        setInfoData(showDetailRep);
    }

    @Override
    public void dislikeArticle(BaseBean bean) {
        ToastUtils.showShort(bean.getMsg());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the header and the bottom bar from a reply; the author name, avatar and banner are set
     * only in mode 0, and the goods title only in mode 1.
     */
    private void setInfoData(ShowDetailRep detailRep) {

        setFollwoStatus(detailRep.getIs_attention());

        // The server sends flags as strings; only "1" counts as set, and any other value,
        // including null, shows the unset icon.
        iv_parise.setImageResource("1".equals(detailRep.getIs_praise()) ? R.drawable.ic_parise_press_big : R.drawable.ic_parise_normal_big);
        iv_collect.setImageResource("1".equals(detailRep.getIs_collection()) ? R.drawable.ic_collect_press : R.drawable.ic_collect_normal);

        if (detailRep.getArticle_usermsg() != null) {

            // Hides the follow button when the author's id matches the logged-in user's id, so
            // users cannot follow themselves.
            tv_title_follow.setVisibility(detailRep.getArticle_usermsg().getAuthor_user_id().equals(SPCacheUtils.getUserId()) ?
                    View.GONE : View.VISIBLE);
            if (mEnterType == 0) {
                initBanner(detailRep.getArticle_usermsg().getImage_list());
                tv_title_name.setText(detailRep.getArticle_usermsg().getAuthor_name());
                ImageLoaderUtil.getInstance().loadCircle(this, iv_title_header, detailRep.getArticle_usermsg().getAuthor_head());
            }
            if (mEnterType == 1) {
                tv_goods_title.setText(detailRep.getArticle_usermsg().getTitle());
            }
            tv_parise.setText("赞" + detailRep.getArticle_usermsg().getPraise_num());
            tv_comment.setText("评论" + detailRep.getArticle_usermsg().getReply_num());
            tv_collect.setText("收藏" + detailRep.getArticle_usermsg().getCollect_num());
            tv_share.setText("分享" + detailRep.getArticle_usermsg().getShare_num());
        }
    }

    /**
     * Maps the attention flag to the follow button's look: "0" gives a white "follow" button, "1"
     * a grey "following" one, and any other value, including null, a grey "mutual" one.
     */
    public void setFollwoStatus(String status) {
        if ("0".equals(status)) {
            tv_title_follow.setText("关注");
            tv_title_follow.setTextColor(ContextCompat.getColor(this, R.color.common_white));
            tv_title_follow.setBackgroundResource(R.drawable.shape_white_square_border);
        } else {
            if ("1".equals(status)) {
                tv_title_follow.setText("已关注");
                tv_title_follow.setTextColor(ContextCompat.getColor(this, R.color.color_666));
                tv_title_follow.setBackgroundResource(R.drawable.shape_gray_square_border);
            } else {
                tv_title_follow.setText("相互关注");
                tv_title_follow.setTextColor(ContextCompat.getColor(this, R.color.color_666));
                tv_title_follow.setBackgroundResource(R.drawable.shape_gray_square_border);
            }
        }
    }

    /**
     * Sets up the image pager and a page transformer that resizes the pager between the heights of
     * neighbouring pictures while the user swipes. A null list leaves the banner empty.
     */
    private void initBanner(List<ShowDetailImgBean> imgBeans) {

        if (imgBeans == null)
            return;
        // Keeping every page alive keeps each page view laid out at its own position, which the
        // transformer below uses to work out its index.
        viewPager.setOffscreenPageLimit(imgBeans.size());
        showBannerAdapter = new ShowBannerAdapter(this, imgBeans);
        viewPager.setAdapter(showBannerAdapter);
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Only the page coming in from the right, with position in (0, 1], drives the
                // resize, so each frame is handled once.
                if (position > 0 && position <= 1) {
                    // Index is worked out from the page's x offset in screen widths: a page at x =
                    // 2 * screenWidth gives leftIndex 1 and rightIndex 2, so the page being swiped
                    // is sized between picture 1 and picture 2.
                    int leftIndex = (int) (page.getX() / ScreenUtils.getScreenWidth()) - 1;
                    int rightIndex = leftIndex + 1;
                    PictureSize rightSize = showBannerAdapter.mPictureSizes.get(String.valueOf(rightIndex));
                    // Sizes are stored by the adapter under the index as a string; if the incoming
                    // picture's size is not known yet, the pager keeps its current size.
                    if (rightSize == null)
                        return;
                    PictureSize leftSize = showBannerAdapter.mPictureSizes.get(String.valueOf(leftIndex));
                    // Linear blend from the left height toward the right height: with left 600,
                    // right 900 and position 0.25, d = 300 * 0.75 = 225 and the height becomes
                    // 825. At position 1 the height is the left picture's height. The width always
                    // follows the left picture.
                    float d = (rightSize.getScaleHeight() - leftSize.getScaleHeight())
                            * (1 - position);
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.width = leftSize.getScaleWidth();
                    layoutParams.height = (int) (leftSize.getScaleHeight() + d);
                    viewPager.setLayoutParams(layoutParams);
                    viewPager.requestLayout();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_back_white, R.id.iv_more, R.id.iv_more_white,
            R.id.iv_title_header, R.id.tv_title_follow, R.id.ll_parise, R.id.ll_collect,
            R.id.ll_share, R.id.ll_comment,R.id.iv_good_title_back,R.id.iv_good_title_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_good_title_back:
            case R.id.iv_back:
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.iv_good_title_more:
            case R.id.iv_more:
            case R.id.iv_more_white:
                // The dialog's actions read the author and article id from the reply, so it is not
                // opened before data has loaded.
                if (showDetailRep == null || showDetailRep.getArticle_usermsg() == null)
                    return;
                showReportDialog();
                break;
            case R.id.iv_title_header:
                if (showDetailRep != null && showDetailRep.getArticle_usermsg() != null)
                    RouteUtil.toOtherUserInfoActivity(this, showDetailRep.getArticle_usermsg().getAuthor_user_id());
                break;
            case R.id.tv_title_follow:
                // The follow request is handed to the fragment, which holds the follow logic for
                // this screen.
                showDetailFragment.followOpter();
                break;
            case R.id.ll_parise://点赞
                parise();
                break;
            case R.id.ll_collect://收藏
                collect();
                break;
            case R.id.ll_comment://评论
                comment();
                break;

            case R.id.ll_share://分享
                if (showDetailRep == null || showDetailRep.getArticle_usermsg() == null)
                    return;
                // The share link, the text used for both title and description, and the thumbnail
                // all come from the author section of the reply.
                share(showDetailRep.getArticle_usermsg().getArticle_share(),
                        showDetailRep.getArticle_usermsg().getShare_content(),
                        showDetailRep.getArticle_usermsg().getThumbnail());
                break;

        }
    }


    private void showReportDialog() {
        if (operationDialog == null)
            operationDialog = new UserOperationDialog(this, new UserOperationDialog.OnClickTabListener() {
                @Override
                public void onItemClick(int pos) {
                    operationDialog.dismiss();
                    // A login started from here uses request code 1, so a successful login reloads
                    // the post through onActivityResult.
                    if (!SPCacheUtils.isLogin())
                        RouteUtil.toLoginActivity(TangFansShowActivity.this, 1);
                    else {
                        // Authors cannot mark their own post as uninteresting or report it; item 0
                        // asks the server to hide the post, and dislikeArticle then closes the
                        // screen with RESULT_OK, while item 1 opens the report screen with request
                        // code 1.
                        if (SPCacheUtils.getUserId().equals(showDetailRep.getArticle_usermsg().getAuthor_user_id())) {
                            ToastUtils.showShort("您不可以对自己发布的文章操作哦！");
                            return;
                        }
                        if (pos == 0)//不感兴趣
                            getPresenter().dislikeArticle(showDetailRep.getArticle_usermsg().getArticle_id());
                        else if (pos == 1)//举报
                            RouteUtil.toArticleReportActivity(TangFansShowActivity.this, showDetailRep.getArticle_usermsg().getArticle_id(), 1);
                    }
                }
            });
        operationDialog.show();
        // Item labels are set again after every show, so each opening shows both entries in the
        // primary colour.
        operationDialog.setItemText(0, "不感兴趣", R.color.colorPrimary);
        operationDialog.setItemText(1, "举报", R.color.colorPrimary);
    }

    /**
     * Toggles praise without waiting for the server: the flag, count, label and icon change at
     * once, and the request goes out through the praise presenter. Its success callbacks are
     * empty, so the shown state is not changed again when the reply arrives.
     */
    private void parise() {//文章点赞
        if (!SPCacheUtils.isLogin())
            RouteUtil.toLoginActivity(this, 1);
        else
            if (showDetailRep != null && showDetailRep.getArticle_usermsg() != null) {
                // The count arrives as a decimal string, e.g. "12"; praising makes it 13, and
                // praising again takes it back to 12.
                int praiseNum = Integer.valueOf(showDetailRep.getArticle_usermsg().getPraise_num());
                if ("1".equals(showDetailRep.getIs_praise())) {
                    showDetailRep.setIs_praise("0");
                    articlePariseP.cancelParise(mArticleId);
                    praiseNum--;
                } else {
                    showDetailRep.setIs_praise("1");
                    articlePariseP.userParise(mArticleId);
                    praiseNum++;
                }
                // Writing the new count back into the reply keeps the next toggle based on the
                // shown number instead of the loaded one.
                showDetailRep.getArticle_usermsg().setPraise_num(String.valueOf(praiseNum));
                tv_parise.setText("赞" + praiseNum);
                iv_parise.setImageResource("1".equals(showDetailRep.getIs_praise()) ? R.drawable.ic_parise_press_big : R.drawable.ic_parise_normal_big);
            }
    }

    /**
     * Same local toggle as praise, but the add or cancel request goes through the main presenter,
     * and the new count is written back into the reply.
     */
    private void collect() {
        if (!SPCacheUtils.isLogin())
            RouteUtil.toLoginActivity(this, 1);
        else {
            if (showDetailRep != null && showDetailRep.getArticle_usermsg() != null) {
                int collectCount = Integer.parseInt(showDetailRep.getArticle_usermsg().getCollect_num());
                if ("1".equals(showDetailRep.getIs_collection())) {
                    showDetailRep.setIs_collection("0");
                    getPresenter().cancelCollect(mArticleId);
                    collectCount--;
                } else {
                    showDetailRep.setIs_collection("1");
                    getPresenter().addCollect(mArticleId);
                    collectCount++;
                }
                showDetailRep.getArticle_usermsg().setCollect_num(String.valueOf(collectCount));
                tv_collect.setText("收藏" + collectCount);
                iv_collect.setImageResource("1".equals(showDetailRep.getIs_collection()) ? R.drawable.ic_collect_press : R.drawable.ic_collect_normal);
            }
        }
    }

    /**
     * Needs both a login and a loaded fragment, because the comment dialog is owned by
     * ShowDetailFragment.
     */
    private void comment() {
        if (!SPCacheUtils.isLogin()) {
            RouteUtil.toLoginActivity(this, 1);
        } else
            if (showDetailFragment != null)
                showDetailFragment.showCommentDialog();
    }

    @Override
    public void addCollectSuccess(BaseBean bean) {

    }

    @Override
    public void cancelCollectSuccess(BaseBean bean) {

    }


    /**
     * Shows a progress dialog while the share sheet is active and hides it on every outcome; only
     * a successful share changes the count.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showDialog();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // This listener is set only by share, which the share button calls only when the
            // author section is loaded, so showDetailRep is set when a result arrives.
            hideDialog();
            if (showDetailRep.getArticle_usermsg() != null) {
                // Adds one to the local share count, e.g. "4" becomes 5, then reports the share to
                // the server so the stored count follows.
                int shareNum = Integer.parseInt(showDetailRep.getArticle_usermsg().getShare_num());
                shareNum++;
                showDetailRep.getArticle_usermsg().setShare_num(String.valueOf(shareNum));
                tv_share.setText("分享" + shareNum);
            }
            getPresenter().shareCount(mArticleId);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            hideDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            hideDialog();
        }
    };

    /**
     * Builds a web link for the share sheet with the three platforms listed; an empty or null icon
     * URL falls back to the bundled app logo as the thumbnail.
     */
    public void share(String url, String title, String iconUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(title);//描述
        if (TextUtils.isEmpty(iconUrl))
            web.setThumb(new UMImage(this, R.drawable.app_logo));  //缩略图
        else
            web.setThumb(new UMImage(this, iconUrl));  //缩略图
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing; only RESULT_OK with request code 1,
        // from login or report, triggers a reload.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
                // Reloading with the same mode-specific request refreshes the flags, such as
                // is_praise, for the user who just logged in.
                if (mEnterType == 0)
                    getPresenter().articleInfo(mArticleId);
                else
                    getPresenter().goodArticleInfo(mArticleId);
                break;
        }
    }

    @Override
    public void pariseSuccess(BaseBean bean) {
    }

    @Override
    public void cancelPariseSuccess(BaseBean bean) {

    }

    @Override
    protected void onDestroy() {
        // The praise presenter is detached before super.onDestroy, since the base class only
        // detaches the presenter it created.
        if (articlePariseP != null)
            articlePariseP.detachView();
        super.onDestroy();
    }
}
