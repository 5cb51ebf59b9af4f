/*
 * Hosts the app's five-tab main screen and runs the background upload of a circle post. initView
 * builds the bottom bar from parallel title and icon arrays plus five fragments and blocks the
 * fifth tab until the user is logged in. From onStart until onDestroy the activity listens on
 * EventBus for login, logout and upload events. An UploadAuthEvent stores the post's paths and
 * request and asks the presenter for an image and a video upload credential; startUpload begins
 * the upload only once both have arrived. A finished upload passes the video id and cover URL on
 * to the presenter's addSugarArticle.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleImageUploadAuthInfo;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleVideoUploadAuthInfo;
import com.aliyun.apsara.alivclittlevideo.view.mine.AlivcLittleUserManager;
import com.aliyun.apsara.alivclittlevideo.view.publish.AlivcVideoPublishView;
import com.aliyun.apsara.alivclittlevideo.view.publish.OnAuthInfoExpiredListener;
import com.aliyun.apsara.alivclittlevideo.view.video.OnUploadCompleteListener;
import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.blankj.utilcode.util.ToastUtils;
import com.next.easynavigation.view.EasyNavigationBar;
import com.zaldedex.commonlib.base.ActivityManager;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.dialog.CommonDialog;
import com.zaldedex.commonlib.utils.SystemFunUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.activity.circle.CirclePublishActivity;
import com.zaldedex.tangfentang.ui.bean.circle.CirclePublishReq;
import com.zaldedex.tangfentang.ui.bean.event.LoginEvent;
import com.zaldedex.tangfentang.ui.bean.event.LogoutEvent;
import com.zaldedex.tangfentang.ui.bean.event.UploadAuthEvent;
import com.zaldedex.tangfentang.ui.bean.home.NoticeBean;
import com.zaldedex.tangfentang.ui.dialog.HomeNoticeDialog;
import com.zaldedex.tangfentang.ui.dialog.PublishResultDialog;
import com.zaldedex.tangfentang.ui.dialog.VersionUpgradeDialog;
import com.zaldedex.tangfentang.ui.fragment.circle.CircleFragment;
import com.zaldedex.tangfentang.ui.fragment.home.HomeFragment;
import com.zaldedex.tangfentang.ui.fragment.member.MemberFragment;
import com.zaldedex.tangfentang.ui.fragment.mine.MineFragment;
import com.zaldedex.tangfentang.ui.fragment.video.VideoFragment;
import com.zaldedex.tangfentang.ui.p.MainPresenter;
import com.zaldedex.tangfentang.ui.v.MainView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView {


    /**
     * Time of the last back press that only showed the exit hint; it starts at zero, so the first
     * press never exits.
     */
    private long firstTime;
    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    /**
     * fragmentList and the three arrays are matched by index, so each tab's title, icons and
     * fragment must stay at the same position; the bar gets five of each.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] tabTitles = {"首页", "社区", "圈子", "会员", "我的"};
    private int[] normalIcons = {R.drawable.ic_bottom_home_icon, R.drawable.ic_bottom_video_icon,
            R.drawable.ic_bottom_circle_icon, R.drawable.ic_bottom_vip_icon, R.drawable.ic_bottom_my_icon};
    private int[] selectIcons = {R.drawable.ic_bottom_home_press_icon, R.drawable.ic_bottom_video_press_icon,
            R.drawable.ic_bottom_circle_press_icon, R.drawable.ic_bottom_vip_press_icon, R.drawable.ic_bottom_my_press_icon};

    /**
     * Index of the last tab whose selection was let through; a blocked tap on the fifth tab leaves
     * it unchanged.
     */
    public int mCurrentIndex;

    @Override
    protected void initView() {
        initNavigationBar();

    }


    private void initNavigationBar() {
        // The order of these adds fixes the tab positions: index 4 is MineFragment, which the tab
        // listener below guards.
        fragmentList.add(new HomeFragment());
        fragmentList.add(new VideoFragment());
        fragmentList.add(new CircleFragment());
        fragmentList.add(new MemberFragment());
        fragmentList.add(new MineFragment());
        navigationBar.navigationHeight(50)
                .titleItems(tabTitles)
                .normalIconItems(normalIcons)
                .selectIconItems(selectIcons)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .normalTextColor(getResources().getColor(R.color.color_888))
                .selectTextColor(getResources().getColor(R.color.common_black))
                .smoothScroll(false)
                .canScroll(false)
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        //index等于4,也就是点击我的时候，我们需要判断当前有没有登陆
                        if (position == 4 && !SPCacheUtils.isLogin()) {
                            //没登陆拦截跳转
                            RouteUtil.toLoginActivity(MainActivity.this, 1);
                            // Returning true consumes the tap, so the bar stays on the current tab
                            // while the login screen opens.
                            return true;
                        } else {
                            //已经登陆或者点击的标签不等于4继续执行跳转
                            mCurrentIndex = position;
                            // Returning false lets the bar go on and switch to the tapped tab.
                            return false;
                        }
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .build();
    }

    /**
     * Lets code elsewhere select a tab by its index, 0 to 4, in the order the fragments were
     * added.
     */
    public void switchTab(int index) {
        navigationBar.selectTab(index, false);
    }

    @Override
    protected void initData() {
        getPresenter().initConfigure();
        getPresenter().appVersion();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent event) {
        // The login payload goes to the presenter to cache; this activity keeps none of it.
        getPresenter().setLoginUserCache(event.getLoginUserInfo());
    }

    //退出成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccess(LogoutEvent event) {
        getPresenter().clearLoginUserInfo();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check stops a repeated onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here, not in onStop, keeps the subscriptions, including the upload
        // events, live while the activity is in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onError(int requestCode, int statusCode, String errorMsg) {
        super.onError(requestCode, statusCode, errorMsg);

    }


    //显示升级弹框
    @Override
    public void showUpgradeDialog(boolean isMustUp, String versionName, String updateContent, String apkUrl) {
        // isMustUp decides whether upgrade() exits the app after handing apkUrl to whatever app
        // handles ACTION_VIEW.
        VersionUpgradeDialog versionUpgradeDialog = new VersionUpgradeDialog(this, versionName, updateContent, isMustUp, new VersionUpgradeDialog.OnUpgradeListener() {
            @Override
            public void ignore() {
                // Stores the moment the user ignored the upgrade. The key's spelling is that of the
                // stored data and must stay.
                SPCacheUtils.putLong(SPCacheUtils.KEY_VERSION_IGONRE_TIME, System.currentTimeMillis());
            }

            @Override
            public void upgrade() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(apkUrl));
                startActivity(intent);
                // For a required update the app exits right after opening the link, so the old
                // version does not keep running.
                if (isMustUp) {
                    ActivityManager.getInstance().exitApp();
                }
            }
        });
        versionUpgradeDialog.show();
    }

    @Override
    public void showNoticeDialog(NoticeBean noticeBean) {
        // Tapping the notice image routes through toJump by the notice's link type.
        HomeNoticeDialog noticeDialog = new HomeNoticeDialog(this, noticeBean.getImage(), new HomeNoticeDialog.OnNoticeClickListener() {
            @Override
            public void onclick() {
                toJump(noticeBean);
            }
        });
        noticeDialog.show();
    }

    /**
     * Link type 1 opens the show screen with 0 unless article_type is the string "3"; type 2 opens
     * it with 1; type 3 opens goods detail with 6; any other value does nothing.
     */
    private void toJump(NoticeBean bean) {
        //1视频--非文章   2视频--文章  3商品
        switch (bean.getLink_type()) {
            case 1:
                if (!"3".equals(bean.getArticle_type())) {
                    RouteUtil.toTangShowActivity(this, bean.getThing_id(), 0);
                }

                break;
            case 2:
                RouteUtil.toTangShowActivity(this, bean.getThing_id(), 1);
                break;
            case 3:
                RouteUtil.toGoodsDetailActivity(this, bean.getThing_id(), 6);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    //再按一次退出
    @Override
    public void onBackPressed() {
        exitMethord();
    }

    private void exitMethord() {
        // Example: a press at t=10000 with firstTime=8500 gives 1500 < 3000, so the app exits; a
        // press at t=12000 gives 3500, so firstTime becomes 12000 and the hint shows again.
        if (System.currentTimeMillis() - firstTime < 3000) {
            finish();
            ActivityManager.getInstance().exitApp();
        } else {
            firstTime = System.currentTimeMillis();
             ToastUtils.showShort("再按一次退出");
        }
    }


    /**
     * 圈子上传**********************************************************************************************************************************************************
     */

    /**
     * 保存路径
     */
    private String mComposeFileName = "output_compose_video.mp4";
    /**
     * Set by initPath for each publish and passed to the publish view as the output location of
     * the composed video.
     */
    private String mComposeOutputPath;
    private CirclePublishReq publishReq;
    /**
     * These inputs are copied from each UploadAuthEvent and kept after the upload, so reRelase can
     * reopen the publish screen with the same values.
     */
    private float videoRatio;
    private String mThumbnailPath;
    private String mConfigPath;
    private String mVideoDesc;
    private AliyunVideoParam mVideoPram;

    //是否在上传中
    private boolean isUploading;


    //上传发布框
    private AlivcVideoPublishView mAlivcVideoPublishView;
    /**
     * Each flag is set by its credential callback and cleared at the start of every publish and
     * when an upload ends either way; startUpload needs both to be true.
     */
    private boolean isVideoUploadAuthRequestSuccess = false;
    private boolean isImageUploadAuthRequestSuccess = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishVideo(UploadAuthEvent uploadAuthEvent) {
        mConfigPath = uploadAuthEvent.getmConfigPath();
        mThumbnailPath = uploadAuthEvent.getmThumbnailPath();
        mVideoDesc = uploadAuthEvent.getmVideoDesc();
        mVideoPram = uploadAuthEvent.getmVideoPram();
        videoRatio = uploadAuthEvent.getVideoRatio();
        publishReq = uploadAuthEvent.getCirclePublishReq();
        // initPath runs before the video request, so the presenter gets this publish's fresh
        // timestamped file name.
        initPath();
        // The publish view is created once and reused for later publishes, so its listeners are
        // set only once.
        if (mAlivcVideoPublishView == null) {
            initUploadView();
        }
        //重置切换用户操作
        AlivcLittleUserManager.getInstance().setAllowChangeUser(false);
        // Request code 1 means "start when it arrives". Each reply calls startUpload(), which
        // proceeds only once both replies of this publish are in, so the arrival order does not
        // matter; a reply left over from an earlier publish does not count.
        isVideoUploadAuthRequestSuccess = false;
        isImageUploadAuthRequestSuccess = false;
        getPresenter().createUploadImage(MainPresenter.CREATE_AUTH_CODE);
        getPresenter().createUploadVideo(mComposeFileName, mVideoDesc);

    }

    /**
     * Example: at millis 1234 the name becomes 1234_output_compose_video.mp4, so consecutive
     * publishes write to different files.
     */
    private void initPath() {
        //每一次用时间戳生成保存名称
        mComposeFileName = System.currentTimeMillis() + "_" + "output_compose_video.mp4";
        mComposeOutputPath = Constants.SDCardConstants.getDir(this) + LittleVideoParamConfig.DIR_COMPOSE + mComposeFileName;
    }

    /**
     * Builds the upload overlay and adds it at full width to cl_root. When a credential expires it
     * is asked for again in refresh mode, and the reply updates the running upload instead of
     * starting a new one.
     */
    private void initUploadView() {
        mAlivcVideoPublishView = new AlivcVideoPublishView(this);
        mAlivcVideoPublishView.setOnAuthInfoExpiredListener(new OnAuthInfoExpiredListener() {
            @Override
            public void onImageAuthInfoExpired() {
                // REFRESH_AUTH_CODE sends the reply into the refresh branch of getImgAuth rather
                // than into startUpload.
                getPresenter().createUploadImage(MainPresenter.REFRESH_AUTH_CODE);
            }

            @Override
            public void onVideoAuthInfoExpired(String videoId) {
                getPresenter().refreshUploadVideo(videoId);
            }
        });
        mAlivcVideoPublishView.setOnUploadCompleteListener(new OnUploadCompleteListener() {
            @Override
            public void onSuccess(String videoId, String videoImageUrl, String onlineVideoId) {
                // With the flags cleared, the next publish must again collect both credentials
                // before startUpload proceeds.
                isUploading = false;
                isVideoUploadAuthRequestSuccess = false;
                isImageUploadAuthRequestSuccess = false;
                // 上传成功后的数据，使用videoId
                publishReq.setVideo_id(videoId);
                publishReq.setVideo_image_url(videoImageUrl);
                // publishReq is the request from the triggering UploadAuthEvent, now filled in
                // with the uploaded video's id and cover URL.
                getPresenter().addSugarArticle(publishReq);
            }

            @Override
            public void onFailure(String videoId, String errorMsg) {
                isUploading = false;
                isVideoUploadAuthRequestSuccess = false;
                isImageUploadAuthRequestSuccess = false;
                // View changes must run on the UI thread, so the hide is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAlivcVideoPublishView.setVisibility(View.GONE);
                    }
                });

            }
        });

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // cl_root is set by the view binding, which must have run before the first UploadAuthEvent
        // creates this overlay.
        cl_root.addView(mAlivcVideoPublishView, params);
    }


    //封面
    private LittleImageUploadAuthInfo mImageUploadAuthInfo;
    //视频
    private LittleVideoUploadAuthInfo mVideoUploadAuthInfo;

    @Override
    public void getImgAuth(int requestCode, LittleImageUploadAuthInfo littleImageUploadAuthInfo) {
        // 设置图片上传
        if (littleImageUploadAuthInfo == null) {
            return;
        }
        mImageUploadAuthInfo = littleImageUploadAuthInfo;
        isImageUploadAuthRequestSuccess = true;
        // Any code other than CREATE_AUTH_CODE counts as a refresh for an upload already running,
        // which needs mAlivcVideoPublishView to exist.
        if (requestCode == MainPresenter.CREATE_AUTH_CODE) {
            //上传
            startUpload();
        } else {
            //更新
            mAlivcVideoPublishView.refreshImageUploadAuthInfo(mImageUploadAuthInfo.getImageId(), mImageUploadAuthInfo.getImageURL(), mImageUploadAuthInfo.getUploadAddress(), mImageUploadAuthInfo.getUploadAuth());
        }
    }

    @Override
    public void getVideoAuth(int requestCode, LittleVideoUploadAuthInfo littleVideoUploadAuthInfo) {

        if (littleVideoUploadAuthInfo == null) {
            return;
        }
        mVideoUploadAuthInfo = littleVideoUploadAuthInfo;
        // Mirrors getImgAuth: the first reply of a publish goes to startUpload, and a refresh
        // reply updates the running upload.
        isVideoUploadAuthRequestSuccess = true;
        if (requestCode == MainPresenter.CREATE_AUTH_CODE) {
            startUpload();
        } else {
            // Only the upload address and auth are refreshed; the video id stays the one from the
            // first reply.
            mAlivcVideoPublishView.refreshVideoAuth(mVideoUploadAuthInfo.getUploadAddress(), mVideoUploadAuthInfo.getUploadAuth());
        }
    }


    private PublishResultDialog successDialog;

    @Override
    public void publishSuccess() {
        mAlivcVideoPublishView.setVisibility(View.GONE);
        // Built on first use and reused on later successes; its button only dismisses it.
        if (successDialog == null) {
            successDialog = new PublishResultDialog.Builder(this)
                    .setResourseId(R.drawable.ic_release_success)
                    .setTitle(getResources().getString(R.string.release_success))
                    .setContent(getResources().getString(R.string.release_success_content))
                    .setOkBtn(getResources().getString(R.string.i_know), R.drawable.shape_green_square_bg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            successDialog.dismiss();
                        }
                    })
                    .create();
        }
        successDialog.show();

    }

    private CommonDialog commonDialog;

    @Override
    public void showAccountFrozenDialog() {
        // Built on first use and reused; its right button dismisses the dialog and then dials the
        // service line through SystemFunUtil.
        if (commonDialog == null) {
            commonDialog = new CommonDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.account_frozen))
                    .setContent("")
                    .setRightBtn(getResources().getString(R.string.call_service), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                            SystemFunUtil.callTel(getContext(), "400-000-0000");
                        }
                    })
                    .create();
        }
        commonDialog.show();

    }

    private PublishResultDialog failDialog;

    @Override
    public void showPublishFailDialog() {
        mAlivcVideoPublishView.setVisibility(View.GONE);
        // Built on first use and reused; its button dismisses and calls reRelase, so a retry
        // redoes the whole publish flow, not just this upload.
        if (failDialog == null) {
            failDialog = new PublishResultDialog.Builder(this)
                    .setResourseId(R.drawable.ic_release_fail_icon)
                    .setTitle(getResources().getString(R.string.release_faild_please_try))
                    .setContent("")
                    .setOkBtn(getResources().getString(R.string.release_again), R.drawable.shape_green_square_bg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            failDialog.dismiss();
                            reRelase();
                        }
                    })
                    .create();
        }
        failDialog.show();
    }

    //重新发布
    private void reRelase() {
        // The extras carry the last publish's thumbnail, project config, ratio, description and
        // video parameters under these string keys, which the receiving screen must read by the
        // same names.
        Intent intent = new Intent(this, CirclePublishActivity.class);
        intent.putExtra("svideo_thumbnail", mThumbnailPath);
        intent.putExtra("project_json_path", mConfigPath);
        intent.putExtra("key_param_video_ratio", videoRatio);
        intent.putExtra("svideo_describe", mVideoDesc);
        intent.putExtra("videoParam", mVideoPram);
        startActivity(intent);
    }


    /**
     * 开始上传
     */
    private void startUpload() {
        // Runs after each credential reply and does nothing until both flags are set; isUploading
        // blocks a second start. Example: image reply first leaves the video flag false, so
        // nothing happens; the video reply then finds both true and isUploading false, so the
        // upload starts once.
        if (isVideoUploadAuthRequestSuccess && isImageUploadAuthRequestSuccess) {
            if (isUploading) {
                return;
            } else {
                Log.i("test", "startUpload-------");
                isUploading = true;
            }
            // Uses the credentials stored by getImgAuth and getVideoAuth and the output path built
            // by initPath for this publish.
            mAlivcVideoPublishView.startUpload(mConfigPath, mComposeOutputPath,
                    mVideoUploadAuthInfo.getVideoId(), mVideoUploadAuthInfo.getUploadAddress(), mVideoUploadAuthInfo.getUploadAuth(), mVideoDesc, mThumbnailPath,
                    mImageUploadAuthInfo.getImageId(), mImageUploadAuthInfo.getImageURL(), mImageUploadAuthInfo.getUploadAddress(), mImageUploadAuthInfo.getUploadAuth());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_view;
    }

    /**
     * Container that the upload overlay is added to; MainActivity_ViewBinding sets it.
     */
    @BindView(R.id.cl_root)
    ConstraintLayout cl_root;
}
