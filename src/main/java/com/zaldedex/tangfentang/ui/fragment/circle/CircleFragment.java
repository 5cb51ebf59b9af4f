/*
 * Hosts a three-tab pager and a publish button that leads either to video recording or to the
 * image-post screen. initView creates the three child fragments before initIndicatorView, which
 * pairs them by position with the titles. A publish tap passes two gates in order. The first is
 * login, handled through startActivityForResult and onActivityResult. The second is runtime
 * permissions, handled through EasyPermissions. Each gate, once cleared, calls publish again so
 * the remaining check reruns. Only when both pass does it show the publish dialog over a blurred
 * capture of the screen.
 */
package com.zaldedex.tangfentang.ui.fragment.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.recorder.bean.RenderingMode;
import com.aliyun.svideo.recorder.util.RecordCommon;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.utils.BitmapUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.activity.circle.CirclePublishActivity;
import com.zaldedex.tangfentang.ui.activity.main.LoginActivity;
import com.zaldedex.tangfentang.ui.adapter.IndicatorViewPagerAdapter;
import com.zaldedex.tangfentang.ui.dialog.PublishDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CircleFragment extends BaseMvpFragment {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(com.zaldedex.commonlib.R.id.viewPager)
    ViewPager viewPager;
    /**
     * Titles pair with fragments by position, so both lists must keep the same length and order.
     */
    private String[] titles = {"糖粉学院", "宣传素材", "推广海报"};
    private IndicatorViewPager indicatorViewPager;
    private IndicatorViewPagerAdapter indicatorAdapter;

    private List<BaseMvpFragment> fragments = new ArrayList<>();
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_view, null);
    }

    @Override
    protected void initView() {
        // Pushes the title bar down by the status bar height so its content is not drawn beneath
        // the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
        fragments.add(new CircleRecommendFragment());
        fragments.add(new CircleFriendFragment());
        fragments.add(new PromotePosterFragment());
        initIndicatorView();
    }

    @Override
    protected void initData() {

    }

    private void initIndicatorView() {
        // The underline bar uses the primary color, with the third argument 8 as its height, and
        // is then sized to dp_56 wide.
        ColorBar colorBar = new ColorBar(getActivity(), ContextCompat.getColor(getActivity(), R.color.colorPrimary), 8);
        int width = (int) getResources().getDimension(R.dimen.dp_56);
        colorBar.setWidth(width);
        // Both states use black, so the selected tab stands out only by text size: 15.4 when
        // selected, 14 otherwise.
        OnTransitionTextListener onTransitionTextListener = new OnTransitionTextListener().
                setColor(ContextCompat.getColor(getActivity(), R.color.common_black), ContextCompat.getColor(getActivity(), R.color.common_black)).setSize(15.400001f, 14);
        scrollIndicatorView.setOnTransitionListener(onTransitionTextListener);
        scrollIndicatorView.setScrollBar(colorBar);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        indicatorAdapter = new IndicatorViewPagerAdapter(getActivity(), getChildFragmentManager(), Arrays.asList(titles), fragments);
        indicatorViewPager.setAdapter(indicatorAdapter);
        // With three pages, a limit of 3 keeps every page alive, so swiping between tabs does not
        // destroy a child fragment.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * onActivityResult matches on this code to resume publishing after a successful login.
     */
    public static final int TO_LOGIN_REQUEST = 100;

    @OnClick(R.id.iv_publish)
    public void publish() {
        // When not logged in, this opens login and stops. A RESULT_OK from login calls publish
        // again, which then reaches the permission check.
        if(!SPCacheUtils.isLogin()){
           startActivityForResult(new Intent(getActivity(), LoginActivity.class), TO_LOGIN_REQUEST);
            return;
            }

        // Every listed permission is required. If any one is missing, the whole set is requested
        // with request code 1 and publish stops, leaving the grant callback to retry.
        if (!EasyPermissions.hasPermissions(getActivity(), permissions)) {
            /* 权限未授予，*/
            EasyPermissions.requestPermissions(this, "请打开相关权限设置，否则发布可能无法使用", 1, permissions);
            return;
        }
        showPublishDialog();
    }

    public  void showPublishDialog(){
        // Captures the activity's decor view as a bitmap, stack-blurs it with radius 20 and hands
        // the blurred image to PublishDialog.
        Bitmap bitmap = BitmapUtil.Companion.viewToBitmap(getActivity(),getActivity().getWindow().getDecorView(),1);
        Bitmap blurBitmap = ImageUtils.stackBlur(bitmap,20);
        PublishDialog dialog = new PublishDialog(getActivity(), blurBitmap, new PublishDialog.OnClickTabListener() {
            @Override
            public void onClickVideo() {
                toRecord();
            }

            @Override
            public void onClickImage() {
                toRelease();
            }

            @Override
            public void onClickLive() {

            }
        });
        dialog.show();
    }

    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Receives EasyPermissions results forwarded from onRequestPermissionsResult below. Only the
     * grant path acts; a denial leaves the user on this screen.
     */
    EasyPermissions.PermissionCallbacks permissionCallback = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            // Called for a partial grant too; asking again then would loop.
            if (EasyPermissions.hasPermissions(getActivity(), permissions)) publish();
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
        /* 把申请权限的回调交由EasyPermissions处理, 这里一定要写不然有可能不回调*/
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    private void toRecord(){
        RecordCommon.copyRace(getActivity());
        // Durations are in milliseconds: 60 * 1000 caps a clip at 60 s and 2 * 1000 requires at
        // least 2 s. The resolution, ratio and GOP numbers are passed to the recorder as they
        // stand.
        AlivcRecordInputParam recorderInputParam = new AlivcRecordInputParam.Builder()
                .setResolutionMode( 3)
                .setRatioMode(2)
                .setMaxDuration(60 * 1000)
                .setMinDuration(2 * 1000)
                .setVideoQuality(LittleVideoParamConfig.Recorder.VIDEO_QUALITY)
                .setGop(5)
                .setVideoCodec(LittleVideoParamConfig.Recorder.VIDEO_CODEC)
                .setVideoRenderingMode(RenderingMode.Race)
                .build();
        AlivcSvideoRecordActivity.startRecord(getActivity(), recorderInputParam);
    }

    private void toRelease(){
        Intent intent = new Intent(getActivity(), CirclePublishActivity.class);
        intent.putExtra("key_pubish_type",1);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped, so leaving login without signing in does nothing further.
        if(resultCode!= Activity.RESULT_OK) return;
        switch (requestCode){
            case  TO_LOGIN_REQUEST:
                publish();
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time this fragment becomes visible, the status bar is switched to light mode
            // with dark icons.
            BarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }
}
