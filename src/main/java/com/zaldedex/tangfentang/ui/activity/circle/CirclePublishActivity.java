/*
 * Activity for writing a note: an intent extra picks the image or video flow, the title bar's
 * right text publishes, and the location picker's result fills the request. For images, publish
 * compresses through the presenter, whose callbacks compressImgSucess, then publishSuccess,
 * showPublishFailDialog or showAccountFrozenDialog close the progress dialog and show the outcome.
 * For video, publish posts an event and finishes at once without waiting for a result. publishReq
 * collects the upload type, content and location across these steps.
 */
package com.zaldedex.tangfentang.ui.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.constants.AppContants;
import com.zaldedex.commonlib.dialog.CommonDialog;
import com.zaldedex.commonlib.utils.GlideEngine;
import com.zaldedex.commonlib.utils.SystemFunUtil;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.order.RefundImageAdapter;
import com.zaldedex.tangfentang.ui.bean.circle.CirclePublishReq;
import com.zaldedex.tangfentang.ui.bean.event.UploadAuthEvent;
import com.zaldedex.tangfentang.ui.dialog.PublishResultDialog;
import com.zaldedex.tangfentang.ui.p.CirclePublishPresenter;
import com.zaldedex.tangfentang.ui.v.CirclePublishView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a circle note. With key_pubish_type 1 it posts picked photos here; otherwise it takes
 * the edited video's extras and hands the upload to MainActivity through UploadAuthEvent.
 */
public class CirclePublishActivity extends BaseMvpActivity<CirclePublishView, CirclePublishPresenter> implements CirclePublishView {
    /**
     * These are the values of the key_pubish_type extra; any value other than TYPE_IMAGE takes the
     * video flow.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * Request code for the location picker, matched in onActivityResult.
     */
    private static final int TO_SELECT_LOC_CODE = 1;

    private EditText et_content;
    private TextView tv_location;
    private RefundImageAdapter photoAdapter;
    /**
     * Holds the current selection: it is preselected when the album reopens, shown by photoAdapter
     * and compressed on publish.
     */
    private ArrayList<Photo> photoList = new ArrayList<>();
    /**
     * Built up over the screen's life: the upload type in initData, the location from the picker,
     * and the content at each publish.
     */
    private CirclePublishReq publishReq = new CirclePublishReq();
    private int publishType;
    /**
     * Result dialogs are built on first use and reused afterwards.
     */
    private PublishResultDialog successDialog;
    private PublishResultDialog failDialog;
    private CommonDialog frozenDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_publish_view;
    }

    @Override
    protected CirclePublishPresenter createPresenter() {
        return new CirclePublishPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("发布笔记");
        tvTitleRight.setText("发布");
        tvTitleRight.setVisibility(View.VISIBLE);
        et_content = findViewById(R.id.et_content);
        tv_location = findViewById(R.id.tv_location);
        // A missing extra defaults to the video flow.
        publishType = getIntent().getIntExtra("key_pubish_type", TYPE_VIDEO);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ImageView ivThumb = findViewById(R.id.iv_video_thumb);
        if (publishType == TYPE_IMAGE) {
            ivThumb.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // Tapping a photo and tapping the add cell both reopen the album, where the whole
            // selection is edited.
            photoAdapter = new RefundImageAdapter(this, new RefundImageAdapter.OnPhotoClickListener() {
                @Override
                public void onPhoto(int position) {
                    addPhoto();
                }

                @Override
                public void onAdd() {
                    addPhoto();
                }
            });
            recyclerView.setAdapter(photoAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            // The video flow shows the thumbnail and fills in the description passed by the
            // previous screen.
            ImageLoaderUtil.getInstance().load(this, ivThumb, getIntent().getStringExtra("svideo_thumbnail"));
            et_content.setText(getIntent().getStringExtra("svideo_describe"));
        }
    }

    @Override
    protected void initData() {
        // Sends publishType as the upload type, so the request carries 1 for images and 2 for
        // video.
        publishReq.setUpload_type(publishType);
    }

    @Override
    protected void setListener() {
        ivTitleBack.setOnClickListener(v -> finish());
        tvTitleRight.setOnClickListener(v -> publish());
        tv_location.setOnClickListener(v -> RouteUtil.toSelectLocActivity(this, TO_SELECT_LOC_CODE));
    }

    private void addPhoto() {
        // Allows up to nine photos, opens with the current selection checked, and excludes video
        // and GIF files.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(AppContants.FILEPROVIDER)
                .setCount(9)
                .setSelectedPhotos(photoList)
                .setVideo(false)
                .setGif(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // The album returns the full new selection, so the list is replaced rather
                        // than added to.
                        photoList.clear();
                        photoList.addAll(photos);
                        photoAdapter.setNewData(photoList);
                    }
                });
    }

    private void publish() {
        String content = et_content.getText().toString();
        publishReq.setContent(content);
        if (publishType == TYPE_IMAGE) {
            // This flow requires images; an empty selection stops with a toast before any dialog
            // opens.
            if (photoList.isEmpty()) {
                ToastUtils.showShort("请选择图片");
                return;
            }
            // The progress dialog stays up until one of the result callbacks hides it.
            showDialog();
            getPresenter().compressImages(this, photoList);
            return;
        }
        // In the video flow, the event's receiver does the upload itself, built from the extras
        // the editor passed in and the request collected here.
        UploadAuthEvent event = new UploadAuthEvent();
        event.setmConfigPath(getIntent().getStringExtra("project_json_path"));
        event.setmThumbnailPath(getIntent().getStringExtra("svideo_thumbnail"));
        event.setmVideoDesc(content);
        event.setmVideoPram((AliyunVideoParam) getIntent().getSerializableExtra("videoParam"));
        // A missing ratio is sent as 0.
        event.setVideoRatio(getIntent().getFloatExtra("key_param_video_ratio", 0));
        event.setCirclePublishReq(publishReq);
        EventBus.getDefault().post(event);
        // Finishes immediately, so this screen never shows the outcome of the publish.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and an empty result.
        if (requestCode != TO_SELECT_LOC_CODE || resultCode != RESULT_OK || data == null) return;
        String title = data.getStringExtra("title");
        Object latitude = data.getSerializableExtra("latitude");
        Object longitude = data.getSerializableExtra("longitude");
        // A null title or the picker's hide-location entry clears the map name and restores the
        // default label, while the coordinates are still stored if present.
        boolean hidden = title == null || "不显示位置".equals(title);
        publishReq.setMap_name(hidden ? "" : title);
        // Coordinates arrive as Serializable extras and are stored in their string form, or as
        // empty strings when absent.
        publishReq.setLatitude(latitude == null ? "" : latitude.toString());
        publishReq.setLongitude(longitude == null ? "" : longitude.toString());
        tv_location.setText(hidden ? "所在位置" : title);
    }

    @Override
    public void compressImgSucess(List<File> list) {
        // Compression succeeded, so the compressed files are uploaded together with the request.
        getPresenter().addSugarArticle(publishReq, list);
    }

    @Override
    public void compressImgFail() {
        // Closes the progress dialog opened in publish.
        hideDialog();
        ToastUtils.showShort("图片压缩失败");
    }

    @Override
    public void publishSuccess() {
        hideDialog();
        if (successDialog == null) {
            successDialog = new PublishResultDialog.Builder(this)
                    .setResourseId(R.drawable.ic_release_success)
                    .setTitle(getResources().getString(R.string.release_success))
                    .setContent(getResources().getString(R.string.release_success_content))
                    .setOkBtn(getResources().getString(R.string.i_know), R.drawable.shape_green_square_bg, v -> {
                        // Dismissing and finishing together end the screen once the user
                        // acknowledges the success.
                        successDialog.dismiss();
                        finish();
                    })
                    .create();
        }
        successDialog.show();
    }

    @Override
    public void showAccountFrozenDialog() {
        hideDialog();
        if (frozenDialog == null) {
            frozenDialog = new CommonDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.account_frozen))
                    .setContent("")
                    .setRightBtn(getResources().getString(R.string.call_service), v -> {
                        // Dismisses the dialog first, then opens the dialer with the service
                        // number filled in.
                        frozenDialog.dismiss();
                        SystemFunUtil.callTel(getContext(), "400-000-0000");
                    })
                    .create();
        }
        frozenDialog.show();
    }

    @Override
    public void showPublishFailDialog() {
        hideDialog();
        if (failDialog == null) {
            failDialog = new PublishResultDialog.Builder(this)
                    .setResourseId(R.drawable.ic_release_fail_icon)
                    .setTitle(getResources().getString(R.string.release_faild_please_try))
                    .setContent("")
                    .setOkBtn(getResources().getString(R.string.release_again), R.drawable.shape_green_square_bg, v -> {
                        failDialog.dismiss();
                        // Retrying reruns publish from the start, which rereads the content and
                        // compresses the photos again.
                        publish();
                    })
                    .create();
        }
        failDialog.show();
    }
}
