/*
 * Shows a paged, pull-to-refresh feed of circle posts and handles taps inside each post: save its
 * images, copy its text, open a goods or article detail, share it to WEIXIN as a mini program
 * card, or open the poster's profile. Requests go through CircleFriendPresenter, and its replies
 * come back as getArticleData, getQrcodeImg and onError. Saving runs in steps. First come the
 * login and storage-permission checks, then a QR code request for the stored goodsId. The first
 * image is then drawn with the QR code and userData into ll_pop_view, which is captured and saved,
 * while any other images download as they are.
 */
package com.zaldedex.tangfentang.ui.fragment.circle;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.utils.BitmapUtil;
import com.zaldedex.commonlib.utils.LocalFileUtil;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.commonlib.widget.imageloader.inter.OnLoadBitmapListener;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.config.FilePathConfig;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.circle.CircleFriendAdapter;
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendBean;
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendRep;
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep;
import com.zaldedex.tangfentang.ui.p.CircleFriendPresenter;
import com.zaldedex.tangfentang.ui.v.CircleFriendView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 朋友圈
 */
public class CircleFriendFragment extends BaseMvpFragment<CircleFriendView, CircleFriendPresenter> implements CircleFriendView {

    public CircleFriendFragment() {
    }

    @BindView(com.zaldedex.commonlib.R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(com.zaldedex.commonlib.R.id.refreshLayout)
    BasePullRefreshLayout refreshLayout;

    @BindView(R.id.ll_pop_view)
    LinearLayout ll_pop_view;
    @BindView(R.id.iv_goods_img)
    ImageView iv_goods_img;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a reply that
     * leaves more items, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    private CircleFriendAdapter circleFriendAdapter;
    /**
     * Taken from the first page's reply and drawn onto the saved poster by createCropView; null
     * until a first page with articles arrives.
     */
    private CircleFriendRep.UserData userData;

    /**
     * Both are set on each save tap and read later, by downloadImg after a permission grant and by
     * getQrcodeImg; a newer tap replaces both.
     */
    private List<String> imagesList;    //要下载的图片
    private String goodsId;             //要下载的商品id

    /**
     * Bound to the looper of the thread that constructs the fragment; it holds the delayed capture
     * posted by createCropView.
     */
    private Handler handler = new Handler();

    @Override
    protected CircleFriendPresenter createPresenter() {
        return new CircleFriendPresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friend_view, null);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        circleFriendAdapter = new CircleFriendAdapter(getActivity());
        recyclerView.setAdapter(circleFriendAdapter);
    }

    @Override
    protected void initData() {
        // Requests page 1 through the same refresh listener a pull would fire.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The second argument 1 is the article type; the poster tab asks for type 2.
                getPresenter().getCircleFriend("" + page, 1);
            }
        });
        circleFriendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses page as getArticleData left it, already advanced past the last page that
                // loaded.
                getPresenter().getCircleFriend("" + page, 1);
            }
        }, recyclerView);

        circleFriendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Post of the tapped row; each branch below keys on the id of the tapped child
                // view.
                CircleFriendBean circleFriendBean = (CircleFriendBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_save_img) {
                    imagesList = circleFriendBean.getImage();
                    goodsId = circleFriendBean.getGoods_id();
                    downloadImg();
                } else if (view.getId() == R.id.tv_copy_content) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", circleFriendBean.getContent());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showShort(getResources().getString(R.string.copy_success));
                } else if (view.getId() == R.id.tv_see_detail) {
                    // A post with a goods id opens goods detail; otherwise it opens by article id.
                    if (!TextUtils.isEmpty(circleFriendBean.getGoods_id())) {
                        RouteUtil.toGoodsDetailActivity(getActivity(), circleFriendBean.getGoods_id(), 2);
                    } else {
                        RouteUtil.toTangShowActivity(getActivity(), CircleFriendFragment.this, circleFriendBean.getArticle_id(), 0);
                    }
                } else if (view.getId() == R.id.tv_share) {
                    share(circleFriendBean.getContent(), circleFriendBean.getContent(), circleFriendBean.getImage(), circleFriendBean.getGoods_id());
                } else if (view.getId() == R.id.iv_head) {
                    RouteUtil.toOtherUserInfoActivity(getActivity(), circleFriendBean.getUser_id());
                }
            }
        });
    }

    /**
     * 下载图片
     */
    private void downloadImg() {
        // Checks run in order: login, then at least one image, then permissions. Only when all
        // pass is a QR code requested for goodsId, and the reply arrives in getQrcodeImg.
        if (!SPCacheUtils.isLogin()) {
            RouteUtil.toLoginActivity(getActivity(), 1);
        } else if (imagesList == null || imagesList.size() == 0) {
            ToastUtils.showShort("没有图片资源哦");
        } else if (!EasyPermissions.hasPermissions(getActivity(), permissions)) {
            // Request code 1; once all are granted, permissionCallback calls this method again,
            // using the stored imagesList and goodsId.
            EasyPermissions.requestPermissions(getFragment(), "请打开相关权限设置，否则下载可能无法使用", 1, permissions);
        } else {
            getPresenter().qrcodeImg(goodsId);
        }
    }

    @Override
    protected void onNetErrorRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onError(int method, int code, @NotNull String msg) {
        super.onError(method, code, msg);
        // Only failures of the article-list request touch the list; any other method code gets
        // just the base handling.
        if (method == CircleFriendPresenter.HOME_DATA_CODE) {
            refreshLayout.finishRefresh();
            circleFriendAdapter.loadMoreFail();
            // A failed first page shows the error view, whose retry goes through
            // onNetErrorRefresh. A failed load-more keeps the shown items and only marks loading
            // as failed.
            if (page == 1) {
                showNetErrorView(recyclerView);
            }
        }
    }

    @Override
    public void getArticleData(@NotNull CircleFriendRep circleFriendRep) {
        refreshLayout.finishRefresh();
        // An empty reply ends paging, and on page 1 the empty view is shown instead of the list.
        if (circleFriendRep == null || circleFriendRep.getArticleData() == null || circleFriendRep.getArticleData().size() == 0) {
            circleFriendAdapter.loadMoreEnd();
            if (page == 1) {
                showEmptyView(recyclerView, true);
            }
            return;
        }
        removeErrorView(recyclerView);  //移除错误布局
        // Page 1 replaces both the list and userData; later pages append.
        if (page == 1) {
            userData = circleFriendRep.getUserData();
            circleFriendAdapter.setNewData(circleFriendRep.getArticleData());
        } else {
            circleFriendAdapter.addData(circleFriendRep.getArticleData());
        }
        // Treats each page as 10 items. With 25 articles: page 1 gives 10 < 25, so page becomes 2;
        // page 2 gives 20 < 25, so page becomes 3; page 3 gives 30, not below 25, so paging ends.
        if (page * 10 < circleFriendRep.getArticleCount()) {
            page++;
            circleFriendAdapter.loadMoreComplete();
        } else {
            circleFriendAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getQrcodeImg(@org.jetbrains.annotations.Nullable QrcodeImgRep resp) {
        // The toast appears before either branch, so it also shows when only plain downloads
        // follow.
        ToastUtils.showShort("后台下载中，请相册查看");
        // A null reply means no QR code, so every image downloads as is. Otherwise the first image
        // becomes the poster and only the rest download.
        if (resp == null) {
            getPresenter().downloadImg(getActivity(), imagesList);
        } else {
            // The QR code arrives as a base64 string and is decoded to a bitmap here.
            Bitmap qr_bitmap = BitmapUtil.Companion.base64ToBitmap(resp.getInfo().getQrcode_img());
            createCropView(imagesList.get(0), qr_bitmap);
            if (imagesList.size() > 1) {
                getPresenter().downloadImg(getContext(), imagesList.subList(1, imagesList.size()));
            }
        }
    }

    /**
     * 创建裁切布局
     *
     * @param imgUrl
     */
    private void createCropView(final String imgUrl, final Bitmap qrImgBitmap) {
        ImageLoaderUtil.getInstance().loadBitmap(getContext(), imgUrl, new OnLoadBitmapListener() {
            @Override
            public void loadSuccess(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    // Keeps the source aspect ratio at full screen width. An 800x1200 bitmap gives
                    // 0.667, so on a 1080-wide screen the goods image is 1620 high.
                    float bitmapScale = (float) bitmap.getWidth() / (float) bitmap.getHeight();   //原位图的宽高比例
                    int layoutHeight = (int) (ScreenUtils.getScreenWidth() / bitmapScale);  //保持位图宽高比例的真实高度
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), layoutHeight);
                    iv_goods_img.setLayoutParams(params);
                    iv_goods_img.setImageBitmap(bitmap);
                }
                // Runs even when bitmap is null, in which case the goods image keeps whatever it
                // showed before.
                iv_qr_code.setImageBitmap(qrImgBitmap);
                if (userData != null) {
                    ImageLoaderUtil.getInstance().load(getContext(), iv_user_header, userData.getHead_image());
                    tv_user_name.setText(userData.getUser_nickname());
                }

                // Waits a second before capture, so the layout pass from the new params and the
                // header image load can happen before ll_pop_view is drawn to a bitmap.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap popViewBitmap = BitmapUtil.Companion.viewToBitmap(getActivity(), ll_pop_view, 1);
                        // Keeps the leading slash: "x/a/b.jpg" gives "/b.jpg", so each saved
                        // poster is named after its source image.
                        String cutName = imgUrl.substring(imgUrl.lastIndexOf("/"), imgUrl.length());
                        File imgFile = LocalFileUtil.Companion.bitmapSaveFile(popViewBitmap, FilePathConfig.Companion.getImagePath(), cutName);

                        LocalFileUtil.Companion.sendFileToPublic(getContext(), imgFile);
                    }
                }, 1000);
            }

            // On failure no poster is saved, though the remaining images still download, since
            // getQrcodeImg requested them separately.
            @Override
            public void loadFail() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // A capture still waiting in handler would draw views that are unbound from here on.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Both storage permissions are checked and requested together by downloadImg.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Receives the results forwarded from onRequestPermissionsResult. Only a full grant acts;
     * denial and the raw result callback do nothing.
     */
    EasyPermissions.PermissionCallbacks permissionCallback = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            // Called for a partial grant too; asking again then would loop.
            if (EasyPermissions.hasPermissions(getActivity(), permissions)) downloadImg();
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the result and calls permissionCallback's granted or denied
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * Shows the progress dialog while a share runs and hides it on result, error or cancel alike.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showDialog();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            hideDialog();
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
     * 分享
     *
     * @param title
     * @param description
     * @param images
     * @param goodsId
     */
    private void share(String title, String description, List<String> images, String goodsId) {
        // Without login the user goes to the login screen and nothing is shared.
        if (!SPCacheUtils.isLogin()) {
            RouteUtil.toLoginActivity(getActivity(), 1);
        } else {
            // The mini program page path carries the current user's invitation code and the goods
            // id as query parameters.
            String path = "/pages/main/detail/index?navigationType=cicle&ic=" + SPCacheUtils.getUserInfo().getInvitation_code() + "&id=" + goodsId + "&sp=14";
            UMMin umMin = new UMMin(path);
            // Default thumbnail, replaced by the post's first image when it has one.
            String url = "https://share-assets.example/images/common/icon-share-image-cover.png?sign=SIGN_PLACEHOLDER&t=1588474705";
            if (images != null && images.size() > 0) {
                url = images.get(0);
            }
            umMin.setThumb(new UMImage(getActivity(), url));  //缩略图
            // The caller passes the post content as both title and description.
            umMin.setTitle(title);         //标题
            umMin.setDescription(description);   //描述
            umMin.setPath(path);                    //小程序页面路径
            umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");  //小程序原始id,在微信平台查询
            // The cast requires the fragment's host context to be an Activity.
            new ShareAction((Activity) getContext())
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        }
    }
}
