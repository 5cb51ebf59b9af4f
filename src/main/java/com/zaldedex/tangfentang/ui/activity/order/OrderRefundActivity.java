/*
 * Shows the form for a refund-only or return-and-refund request on one order, and submits it
 * through the presenter. initData reads the request type, amount and order id from the launching
 * intent and switches the title and the photo section. Reasons are fetched only on the first tap
 * and then cached, and the dialog stores the chosen reasonId. On submit, checkCanSubmit validates
 * the form. Type 1 hands photoList to the presenter's compressImage, uploadImage joins any
 * delivered URLs and calls applyForRefund, and other types call applyForRefund at once with an
 * empty proof_imgs. applyRefundOrder then shows a dialog whose click ends the screen with
 * RESULT_OK.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.previewlibrary.GPreviewBuilder;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.constants.AppContants;
import com.zaldedex.commonlib.bean.ThumbViewInfo;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.utils.GlideEngine;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.adapter.order.RefundImageAdapter;
import com.zaldedex.tangfentang.ui.bean.order.ApplyRefundRep;
import com.zaldedex.tangfentang.ui.bean.order.RefundReasonRep;
import com.zaldedex.tangfentang.ui.bean.order.UploadImgRep;
import com.zaldedex.tangfentang.ui.dialog.RefundReasonDialog;
import com.zaldedex.tangfentang.ui.dialog.SaleRefundDialog;
import com.zaldedex.tangfentang.ui.p.OrderRefundPresenter;
import com.zaldedex.tangfentang.ui.v.OrderRefundView;
import com.zaldedex.tangfentang.utils.StatisticsUtil;
import com.zaldedex.tangfentang.widget.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:申请退货退款
 */
public class OrderRefundActivity extends BaseMvpActivity<OrderRefundView, OrderRefundPresenter> implements OrderRefundView {
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.cl_photo_layout)
    ConstraintLayout cl_photo_layout;
    @BindView(R.id.tv_refund_type)
    TextView tv_refund_type;
    @BindView(R.id.tv_refund_cause)
    TextView tv_refund_cause;
    @BindView(R.id.tv_refund_money)
    TextView tv_refund_money;
    @BindView(R.id.et_refund_content)
    EditText et_refund_content;
    @BindView(R.id.tv_content_num)
    TextView tv_content_num;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refund_sub)
    TextView tv_refund_sub;

    /**
     * Id of the reason chosen in RefundReasonDialog. It stays null until a choice is made, and
     * while it is empty checkCanSubmit blocks submission.
     */
    private String reasonId;

    private RefundImageAdapter photoAdapter;
    /**
     * Read from the intent with default 1. Type 2 hides the photo section. Only type 1 requires
     * photos and goes through compressImage; any other value submits directly.
     */
    private int refund_type; //1售后申请  2仅退款
    /**
     * One list shared by the adapter, the picker's preselection, the preview and compressImage. It
     * is refilled in place, never replaced, so every holder sees the same object.
     */
    private ArrayList<Photo> photoList = new ArrayList<>();
    /**
     * Comma-joined uploaded image URLs. It stays "" when the upload step is skipped.
     */
    private String proof_imgs = "";
    /**
     * Cached reason list: null until the first successful fetch.
     */
    private List<RefundReasonRep.ReasonBean> reasonDatas;
    private String orderId;
    /**
     * Shown unformatted after "¥". A missing extra would display as "¥null".
     */
    private String amount;

    @Override
    protected OrderRefundPresenter createPresenter() {
        return new OrderRefundPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // A missing refund_type extra falls back to 1, the return-and-refund form.
        refund_type = getIntent().getIntExtra("refund_type", 1);
        amount = getIntent().getStringExtra("order_money");
        orderId = getIntent().getStringExtra("order_id");
        if (refund_type == 2) {
            tvTitle.setText("申请退款");
            tv_refund_type.setText("我要退款");
            cl_photo_layout.setVisibility(View.GONE);
        } else {
            tvTitle.setText("申请退货退款");
            tv_refund_type.setText("我要退货退款");
            cl_photo_layout.setVisibility(View.VISIBLE);
        }

        tv_refund_money.setText("¥" + amount);
        // Prefills the phone field from cached user info, and the user can still edit it before
        // the 11-character check.
        et_user_phone.setText(SPCacheUtils.getUserInfo().getTel());
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this,5);
        recyclerView.setLayoutManager(layoutManager);

        // Every item gets 5dp on each side, so two neighbouring thumbnails sit 10dp apart.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int itemPosition) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.right = (int) getResources().getDimension(R.dimen.dp_5);
                decoration.left = (int) getResources().getDimension(R.dimen.dp_5);
                decoration.bottom = (int) getResources().getDimension(R.dimen.dp_5);
                decoration.top = (int) getResources().getDimension(R.dimen.dp_5);
                decoration.decorationColor = getResources().getColor(R.color.common_white);
                return decoration;
            }
        });

        // Tapping a thumbnail previews photoList from that position, and tapping the add cell
        // opens the picker.
        photoAdapter = new RefundImageAdapter(this, new RefundImageAdapter.OnPhotoClickListener() {
            @Override
            public void onPhoto(int position) {
                showPreImg(position, photoList);
            }

            @Override
            public void onAdd() {
                addPhoto();
            }
        });
        recyclerView.setAdapter(photoAdapter);
    }

    private void addPhoto() {
        // The picker allows at most 9 images and is seeded with the current selection, so
        // reopening it edits that selection instead of starting over.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(AppContants.FILEPROVIDER)
                .setCount(9)
                .setSelectedPhotos(photoList)
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .setVideo(false)
                .setGif(false)
                .setCameraLocation(0)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

                        // The result replaces the whole selection. Clearing and refilling keeps
                        // the same list object that the adapter and later calls already hold.
                        photoList.clear();
                        photoList.addAll(photos);
                        photoAdapter.setNewData(photoList);
                    }
                });
    }

    private void showPreImg(int index, List<Photo> photos) {

        // Builds preview items in the same order as photoList, so the adapter position passed as
        // index points at the tapped photo.
        List<ThumbViewInfo> list = new ArrayList<>();
        for (Photo mPhoto : photos) {
            list.add(new ThumbViewInfo(mPhoto.path));
        }

        GPreviewBuilder.from(this)
                .setData(list)
                .setCurrentIndex(index)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    @OnClick({R.id.iv_title_back, R.id.ll_refund_cause, R.id.tv_refund_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_refund_cause:
                // The first tap fetches reasons, and getRefundReason opens the dialog once they
                // arrive. An empty result leaves the cache empty, so each later tap fetches again.
                if (reasonDatas==null||reasonDatas.size()==0){
                    getPresenter().refundReason();
                }else {
                    showReasonDialog();
                }
                break;
            case R.id.tv_refund_sub:
                // The event is logged before validation, so taps that fail checkCanSubmit are
                // counted too.
                StatisticsUtil.Companion.onEvent(getContext(),StatisticsUtil.Companion.getAPPLYRETURN_SUBMIT(),null);
                if (checkCanSubmit()) {
                    // The type 1 submission does not happen here: it continues in uploadImage once
                    // image URLs are delivered.
                    if (refund_type == 1) {
                        getPresenter().compressImage(this,photoList);

                    } else {
                        getPresenter().applyForRefund(refund_type, orderId, reasonId, et_refund_content.getText().toString(), et_user_phone.getText().toString(), proof_imgs);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showReasonDialog() {
        RefundReasonDialog dialog = new RefundReasonDialog(this, reasonDatas, new RefundReasonDialog.OnSelectReasonListener() {
            @Override
            public void onSelect(RefundReasonRep.ReasonBean reason) {
                reasonId = reason.getReason_id();
                tv_refund_cause.setText(reason.getContent());
            }
        });
        dialog.show();
    }

    @Override
    public void getRefundReason(RefundReasonRep data) {
        // A null response or null list does nothing: reasonDatas keeps its old value and no dialog
        // opens.
        if (data!=null&&data.getReasonData()!=null){
            reasonDatas = data.getReasonData();
            showReasonDialog();
        }
    }

    @Override
    public void uploadImage(UploadImgRep data) {
        if (data!=null&&data.getImages_url()!=null){
            // Reset first, so a repeated callback does not append to earlier URLs. For example,
            // ["a","b"] builds "a,b," and the trim below leaves "a,b". The trim expects at least
            // one URL.
            proof_imgs = "";
            for (String s : data.getImages_url()) {
                proof_imgs = proof_imgs + s + ",";
            }
            proof_imgs = proof_imgs.substring(0, proof_imgs.length() - 1);
            getPresenter().applyForRefund(refund_type, orderId, reasonId, et_refund_content.getText().toString(), et_user_phone.getText().toString(), proof_imgs);
        }
    }

    /**
     * 提交成功
     */
    @Override
    public void applyRefundOrder(ApplyRefundRep data) {
        // The customer-service value from the response is passed straight into the success dialog
        // along with refund_type.
        showRefundSuccessDialog(data.getCustomer_service());
    }

    private void showRefundSuccessDialog(String res) {
        SaleRefundDialog dialog = new SaleRefundDialog(this, res, refund_type);
        dialog.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports RESULT_OK to the activity that started this screen, then closes.
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 验证数据是否可以提交
     */
    private boolean checkCanSubmit() {
        // Checks run in order: reason, description, phone, then photos for type 1. The first
        // failure shows its toast and stops.
        if (TextUtils.isEmpty(reasonId)) {
            ToastUtils.show(this, "请选择申请原因");
            return false;
        }
        if (TextUtils.isEmpty(et_refund_content.getText().toString())) {
            ToastUtils.show(this, "请输入申请说明");
            return false;
        }

        // Only the length is checked: exactly 11 characters, digits or not.
        if (TextUtils.isEmpty(et_user_phone.getText().toString()) || et_user_phone.getText().toString().length() != 11) {
            ToastUtils.show(this, "请输入正确手机号格式");
            return false;
        }
        // The photo check applies only to type 1, matching the only branch that uploads images.
        if (refund_type == 1) {
            if (photoList==null||photoList.size()==0) {
                ToastUtils.show(this, "请上传退款凭证");
                return false;
            }
        }
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_refund_view;
    }
}
