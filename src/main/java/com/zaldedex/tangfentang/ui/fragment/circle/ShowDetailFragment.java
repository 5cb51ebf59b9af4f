/*
 * Shows one article in detail: the author's header and follow button, the HTML body in a WebView,
 * and a paged comment list where each comment can be praised, plus a dialog for writing new
 * comments. The starting ShowDetailRep comes either from the arguments set by newInstance or from
 * refreshData, and setContentView copies it into the views, including the first page of comments.
 * ShowDetailPresenter fetches more comments, posts comments and sends praise, and answers through
 * commentListSuccess and commentSuccess. A second presenter, FollowUserP, is attached in
 * createPresenter and detached in onDestroy. It sends follow and unfollow requests, and its
 * success callbacks update the cached attention flag and repaint both this fragment and the host
 * TangFansShowActivity.
 */
package com.zaldedex.tangfentang.ui.fragment.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.activity.circle.TangFansShowActivity;
import com.zaldedex.tangfentang.ui.adapter.circle.ArticleCommentListAdapter;
import com.zaldedex.tangfentang.ui.bean.circle.ShowDetailRep;
import com.zaldedex.tangfentang.ui.bean.video.CommentInfoBean;
import com.zaldedex.tangfentang.ui.bean.video.CommentLIstRep;
import com.zaldedex.tangfentang.ui.dialog.InputDialog;
import com.zaldedex.tangfentang.ui.p.FollowUserP;
import com.zaldedex.tangfentang.ui.p.ShowDetailPresenter;
import com.zaldedex.tangfentang.ui.v.FollowUserV;
import com.zaldedex.tangfentang.ui.v.ShowDetailView;

public class ShowDetailFragment extends BaseMvpFragment<ShowDetailView, ShowDetailPresenter>
        implements ShowDetailView, FollowUserV {
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(com.zaldedex.commonlib.R.id.webView)
    WebView webView;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.iv_my_user_header)
    ImageView iv_my_user_header;
    @BindView(R.id.tv_add_comment)
    TextView tv_add_comment;
    @BindView(com.zaldedex.commonlib.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Next comment page to ask for when the list wants more. It starts at 2 because page one is
     * taken from showDetailRep's comment list in setContentView. commentListSuccess raises it
     * after each page that is not the last, and commentSuccess resets it to 1 to reload from the
     * top.
     */
    private int currentPage = 2;
    private String articleId;
    private ArticleCommentListAdapter commentListAdapter;
    private ShowDetailRep showDetailRep;
    private FollowUserP followUserP;

    public static ShowDetailFragment newInstance(String articleId, ShowDetailRep showDetailRep) {
        Bundle bundle = new Bundle();
        bundle.putString("article_id", articleId);
        // initData reads both values back under these same keys, so the two sets of key strings
        // must match.
        bundle.putParcelable("showDetailRep", showDetailRep);
        ShowDetailFragment showDetailFragment = new ShowDetailFragment();
        showDetailFragment.setArguments(bundle);
        return showDetailFragment;
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_show_content_view, null);

    }

    @Override
    protected ShowDetailPresenter createPresenter() {
        // The follow presenter is built and attached here, next to the presenter that is returned.
        // onDestroy detaches it by hand.
        followUserP = new FollowUserP();
        followUserP.attchView(this);
        return new ShowDetailPresenter();
    }


    @Override
    protected boolean isLazyInit() {
        return false;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentListAdapter = new ArticleCommentListAdapter(getActivity());
        recyclerView.setAdapter(commentListAdapter);
    }

    @Override
    protected void initData() {
        // Needs the arguments set by newInstance; if the fragment was made any other way,
        // getArguments() is null and this line throws.
        articleId = getArguments().getString("article_id");
        showDetailRep = getArguments().getParcelable("showDetailRep");
        setContentView();
    }

    /**
     * Puts a new detail in place without recreating the fragment. Paging goes back to 2 because
     * the new detail brings its own first page of comments.
     */
    public void refreshData(ShowDetailRep showDetailRep) {
        currentPage = 2;
        this.showDetailRep = showDetailRep;
        setContentView();
    }

    /**
     * Maps the attention flag to the button style. "0" gets theme-coloured text with the theme
     * border; "1" gets grey text and a grey border. Any other value, including null, gets the
     * third label with the grey style, because "0".equals(null) and "1".equals(null) are both
     * false.
     */
    public void setFollwoStatus(String status) {
        if ("0".equals(status)) {
            tv_follow.setText("关注");
            tv_follow.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tv_follow.setBackgroundResource(R.drawable.shape_theme_square_border);
        } else if ("1".equals(status)) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_666));
            tv_follow.setBackgroundResource(R.drawable.shape_gray_square_border);
        } else {
            tv_follow.setText("相互关注");
            tv_follow.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_666));
            tv_follow.setBackgroundResource(R.drawable.shape_gray_square_border);
        }
    }

    @Override
    protected void setListener() {
        // Each load-more request asks the presenter for currentPage, and commentListSuccess
        // handles the reply.
        commentListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().commentList(currentPage, articleId);
            }
        }, recyclerView);
        commentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The comment is read from the adapter's current data at the clicked position.
                // Only clicks on the praise area are handled.
                CommentInfoBean commentInfoBean = (CommentInfoBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_parise: {
                        parise(commentInfoBean, position);
                        break;
                    }
                }

            }
        });

    }

    private void setContentView() {
        // Nothing is drawn until a detail exists. Both initData and refreshData come through here.
        if (showDetailRep == null) return;
        // The small avatar beside the add-comment box uses the detail's head_image, not the
        // author's image.
        ImageLoaderUtil.getInstance().loadCircle(getActivity(), iv_my_user_header, showDetailRep.getHead_image());
        if (showDetailRep.getArticle_usermsg() != null) {
            // Hides the follow button when the author's id equals the cached id of the logged-in
            // user.
            tv_follow.setVisibility(showDetailRep.getArticle_usermsg().getAuthor_user_id().equals(SPCacheUtils.getUserId()) ? View.GONE : View.VISIBLE);
            setFollwoStatus(showDetailRep.getIs_attention());
            ImageLoaderUtil.getInstance().loadCircle(getActivity(), iv_user_header, showDetailRep.getArticle_usermsg().getAuthor_head());
            tv_user_name.setText(showDetailRep.getArticle_usermsg().getAuthor_name());
            tv_time.setText(showDetailRep.getArticle_usermsg().getRelease_time());
            // The reply count is wrapped in full-width parentheses, so 12 shows as "（12）".
            tv_comment_num.setText("（" + showDetailRep.getArticle_usermsg().getReply_num() + "）");
            // The location view is only ever made visible here. An empty map name leaves it as it
            // was.
            if (!TextUtils.isEmpty(showDetailRep.getArticle_usermsg().getMap_name())) {
                tv_location.setVisibility(View.VISIBLE);
                tv_location.setText(showDetailRep.getArticle_usermsg().getMap_name());
            }
            if (!TextUtils.isEmpty(showDetailRep.getArticle_usermsg().getContent())) {
                showDetailsWithHtml(showDetailRep.getArticle_usermsg().getContent());
            }
        }
        if (showDetailRep.getComment_list() != null) {
            // Replaces all adapter contents with the comment page that came inside the detail.
            commentListAdapter.setNewData(showDetailRep.getComment_list());
        }

    }

    @OnClick({R.id.iv_user_header, R.id.tv_follow, R.id.tv_add_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_header:
                if (showDetailRep != null) {
                    // Opens the author's profile by passing the author's user id.
                    RouteUtil.toOtherUserInfoActivity(getActivity(), showDetailRep.getArticle_usermsg().getAuthor_user_id());
                }
                break;
            case R.id.tv_follow:
                followOpter();
                break;
            case R.id.tv_add_comment:
                showCommentDialog();
                break;
        }
    }

    public void followOpter() {
        // Picks the request from the cached flag: "0" sends a follow and any other value sends an
        // unfollow. The success callbacks then flip the flag.
        if ("0".equals(showDetailRep.getIs_attention())) {
            followUserP.followUser(showDetailRep.getArticle_usermsg().getAuthor_user_id());
        } else {
            followUserP.cancelFollowUser(showDetailRep.getArticle_usermsg().getAuthor_user_id());
        }
    }

    /**
     * Made on the first comment attempt and reused for every later one.
     */
    private InputDialog inputDialog;

    public void showCommentDialog() {
        // A visitor who is not logged in goes to the login screen with the argument 1, and no
        // dialog is shown.
        if (!SPCacheUtils.isLogin()) {
            RouteUtil.toLoginActivity(getActivity(), 1);
            return;
        }
        // The dialog and its keyboard mode are set up only the first time. Its publish callback
        // sends the text through addArticleComment, and commentSuccess later dismisses the dialog.
        if (inputDialog == null) {
            inputDialog = new InputDialog(getActivity(), new InputDialog.OnInputListener() {
                @Override
                public void onTextChange(String s) {

                }

                @Override
                public void publish(String content) {
                    getPresenter().addArticleComment(articleId, content);

                }

            });
            Window window = inputDialog.getWindow();
            window.getAttributes();
            // Asks for the soft keyboard to be shown when the dialog window takes focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // Falls back to an empty avatar path when no detail has loaded yet.
        String headImage = "";
        if (showDetailRep != null) {
            headImage = showDetailRep.getHead_image();
        }
        inputDialog.setData(headImage, "");
        inputDialog.show();
    }

    private void parise(CommentInfoBean commentInfoBean, final int position) {
        if (!SPCacheUtils.isLogin()) {
            RouteUtil.toLoginActivity(getActivity(), 1);
            return;
        }
        // The praise count arrives as a string and is parsed; text that is not a number throws
        // NumberFormatException. Example: count "5" with flag "1" becomes "4" with flag "0" and
        // sends cancelPariseComment. The same count with flag "0" becomes "6" with flag "1" and
        // sends pariseComment.
        int praiseNum = Integer.parseInt(commentInfoBean.getPraise_num());
        if ("1".equals(commentInfoBean.getIs_comment_praise())) {
            praiseNum--;
            commentListAdapter.getData().get(position).setIs_comment_praise("0");
            getPresenter().cancelPariseComment(articleId, commentInfoBean.getComment_id());
        } else {
            praiseNum++;
            commentListAdapter.getData().get(position).setIs_comment_praise("1");
            getPresenter().pariseComment(articleId, commentInfoBean.getComment_id());
        }
        commentListAdapter.getData().get(position).setPraise_num(praiseNum + "");
        // The local toggle is shown at once. pariseOrCancelPariseComment does nothing with the
        // server reply, so the list keeps this change.
        commentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentListSuccess(CommentLIstRep rep) {
        // A missing or empty page ends load-more. On page 1 it also shows the empty view over the
        // list.
        if (rep == null || rep.getComment_list() == null || rep.getComment_list().size() == 0) {
            commentListAdapter.loadMoreEnd();
            if (currentPage == 1)
                showEmptyView(recyclerView, true);
        } else {
            removeErrorView(recyclerView);
            // Page 1 replaces the list, which happens after a reload from commentSuccess; later
            // pages are appended.
            if (currentPage == 1) {
                commentListAdapter.setNewData(rep.getComment_list());
            } else {
                commentListAdapter.addData(rep.getComment_list());
            }
            // Treats each page as 10 comments. With 25 comments in total, page 3 gives 30 >= 25,
            // so paging ends. With 40 in total, currentPage becomes 4 and loading goes on.
            if (currentPage * 10 >= rep.getUser_comments()) {
                commentListAdapter.loadMoreEnd();
            } else {
                currentPage++;
                commentListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void commentSuccess(BaseBean baseBean) {
        // The dialog is closed even when the response is null, but the toast and the reload need a
        // response.
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (baseBean == null) return;
        ToastUtils.showShort(baseBean.getMsg());
        // Reloads from page 1 so that the new comment appears. commentListSuccess then replaces
        // the list instead of appending.
        currentPage = 1;
        getPresenter().commentList(currentPage, articleId);
    }

    @Override
    public void followUserSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        // Sets the flag to "1" and repaints this button. The host activity's copy is updated too,
        // and the cast needs the host to be TangFansShowActivity.
        showDetailRep.setIs_attention("1");
        setFollwoStatus(showDetailRep.getIs_attention());
        ((TangFansShowActivity) getActivity()).setFollwoStatus(showDetailRep.getIs_attention());
    }

    @Override
    public void cancelFollowUserSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        // Sets the flag to "0" and repaints both this button and the host activity's button. This
        // has the same host requirement as followUserSuccess.
        showDetailRep.setIs_attention("0");
        setFollwoStatus(showDetailRep.getIs_attention());
        ((TangFansShowActivity) getActivity()).setFollwoStatus(showDetailRep.getIs_attention());
    }

    @Override
    public void pariseOrCancelPariseComment(BaseBean baseBean) {

    }

    private void showDetailsWithHtml(String details) {
        // Rewrites the body before loading it. Newlines become <br>, every "nowrap" is removed,
        // and white-space:pre, with or without the space, becomes unset, so the text wraps at the
        // WebView width. For example, "a\nb" becomes "a<br>b".
        if (details.contains("\n")) {
            details = details.replace("\n", "<br>");
        }
        if (details.contains("nowrap")) {
            details = details.replace("nowrap", "");
        }
        if (details.contains("white-space:pre") ||
                details.contains("white-space: pre")) {
            details = details.replace("white-space:pre", "white-space:unset")
                    .replace("white-space: pre", "white-space:unset");
        }

        // Single-column layout with zoom off and text at 85 percent. JavaScript is turned on so
        // that the image script in imgReset can run.
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setTextZoom(85);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        webView.setScrollbarFadingEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setWebViewClient(new MyWebViewClient());
        // Adds a head style that pads the body by 7px on the left and right; the details follow
        // directly after it.
        String html = "<html>" +
                "<head><style type=\"text/css\">body{padding-left: 7px;padding-right: 7px;}</style></head>" +
                details;
        // Loads the string as UTF-8 HTML with a null base URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }

    private void imgReset() {
        // The script sets every img to a maximum width of 100% and an auto height, so wide images
        // shrink to fit the view. It is run as a javascript: URL.
        String js = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                " for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';" +
                "img.style.height='auto';" +
                "}" +
                "})()";
        // Guards against the view fields having been cleared by unbind before the page finished.
        if (webView != null) {
            webView.loadUrl(js);
        }
    }

    /**
     * After each page load it runs imgReset, and it opens any link inside this same WebView.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The image fix runs only when the finished page reports a non-empty URL.
            if (!TextUtils.isEmpty(url)) {
                imgReset();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                view.loadUrl(url);
            }
            // Returning true tells the WebView that the app has handled the URL itself, which it
            // does with its own loadUrl call above.
            return true;
        }

    }

    @Override
    public void onDestroy() {
        // The follow presenter is detached before super.onDestroy, so its callbacks stop reaching
        // this fragment.
        if (followUserP != null) {
            followUserP.detachView();
        }
        super.onDestroy();
    }
}
