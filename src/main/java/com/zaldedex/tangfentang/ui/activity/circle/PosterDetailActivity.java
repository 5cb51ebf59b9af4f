/*
 * Shows a poster image passed in by intent, adds the signed-in user's nickname and a QR code
 * fetched through PosterDetailPresenter, and turns the cl_poster view into a bitmap when the user
 * shares or saves. initData starts the QR request, and the presenter answers through getQrcodeImg,
 * which fills iv_qr_code. The share button opens a ShareDialog. The choice made there either sends
 * the bitmap through the Umeng ShareAction or goes to savePoster. Saving needs the storage
 * permissions; if they are missing, the request goes out and EasyPermissions later calls
 * onPermissionsGranted, which retries the save.
 */
package com.zaldedex.tangfentang.ui.activity.circle;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.utils.BitmapUtil;
import com.zaldedex.commonlib.utils.LocalFileUtil;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.config.FilePathConfig;
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep;
import com.zaldedex.tangfentang.ui.dialog.ShareDialog;
import com.zaldedex.tangfentang.ui.p.PosterDetailPresenter;
import com.zaldedex.tangfentang.ui.v.PosterDetailView;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * A promotion poster with the user's invitation QR code, to share on WeChat or save.
 */
public class PosterDetailActivity extends BaseMvpActivity<PosterDetailView, PosterDetailPresenter>
        implements PosterDetailView, EasyPermissions.PermissionCallbacks {
    /**
     * Both storage permissions must be held before savePoster writes the file. The same array is
     * re-checked in onPermissionsGranted, so a grant of just one of them does not start a save.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * This container is rendered to a bitmap at share or save time, so the output holds whatever
     * it shows at that moment, including the QR code once it has arrived.
     */
    private View cl_poster;
    private ImageView iv_qr_code;
    /**
     * Built on the first share click and reused afterwards, so its callback is set once.
     */
    private ShareDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_detail_view;
    }

    @Override
    protected PosterDetailPresenter createPresenter() {
        return new PosterDetailPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("推广海报");
        cl_poster = findViewById(R.id.cl_poster);
        iv_qr_code = findViewById(R.id.iv_qr_code);
        // The poster image URL comes from the "poster_img" intent extra, which the caller must
        // supply.
        ImageLoaderUtil.getInstance().load(this, (ImageView) findViewById(R.id.iv_poster_img), getIntent().getStringExtra("poster_img"));
    }

    @Override
    protected void initData() {
        // Without cached user info, the name and QR code stay as the layout defines them and no
        // request is made.
        LoginUserInfo userInfo = SPCacheUtils.getUserInfo();
        if (userInfo != null) {
            ((TextView) findViewById(R.id.tv_user_name)).setText(userInfo.getUser_nickname());
            // The invitation code goes to the presenter, which replies through getQrcodeImg.
            getPresenter().qrcodeImg(userInfo.getInvitation_code());
        }
    }

    @Override
    protected void setListener() {
        ivTitleBack.setOnClickListener(v -> finish());
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this, shareType -> {
                    // Type 3 saves to local storage; 1 shares to WEIXIN, and any other value
                    // shares to WEIXIN_CIRCLE.
                    if (shareType == 3) {
                        savePoster();
                    } else {
                        // The bitmap is taken from cl_poster at click time rather than cached, so
                        // later changes to the poster are included.
                        new ShareAction(this)
                                .withMedia(new UMImage(this, BitmapUtil.Companion.viewToBitmap(this, cl_poster, 1)))
                                .setPlatform(shareType == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                                .share();
                    }
                });
            }
            shareDialog.show();
        });
    }

    @Override
    public void getQrcodeImg(QrcodeImgRep rep) {
        // Only a response with result 0 and a non-null info replaces the QR image; anything else
        // keeps the current one.
        if (rep == null || rep.getResult() != 0 || rep.getInfo() == null) return;
        // The QR code arrives as a base64 string and is decoded into a bitmap here.
        iv_qr_code.setImageBitmap(BitmapUtil.Companion.base64ToBitmap(rep.getInfo().getQrcode_img()));
    }

    private void savePoster() {
        // Missing permissions stop the save here. The request uses code 1, and once the
        // permissions are granted, onPermissionsGranted calls savePoster again.
        if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "请打开相关权限设置，否则下载可能无法使用", 1, PERMISSIONS);
            return;
        }
        // The file name is the current time in milliseconds, so saves made in different
        // milliseconds do not overwrite one another.
        File file = LocalFileUtil.Companion.bitmapSaveFile(BitmapUtil.Companion.viewToBitmap(this, cl_poster, 1),
                FilePathConfig.Companion.getImagePath(), System.currentTimeMillis() + ".jpg");
        // Hands the saved file to sendFileToPublic before the toast tells the user to look in the
        // album.
        LocalFileUtil.Companion.sendFileToPublic(this, file);
        ToastUtils.showShort("保存成功，请相册查看");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called for a partial grant too; asking again then would loop.
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) savePoster();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
