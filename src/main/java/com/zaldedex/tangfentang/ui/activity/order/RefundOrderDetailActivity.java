/*
 * Shows the after-sale refund details for the order id in the launching intent and offers either a
 * return request or a rebuy. initData asks the presenter for the detail; orderDetail stores the
 * bean and setOrderDetail fills every label from it. A RESULT_OK from the refund screen reloads
 * the detail with the same order id.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.order.AfterOrderInfoBean;
import com.zaldedex.tangfentang.ui.p.RefundOrderDetailPresenter;
import com.zaldedex.tangfentang.ui.v.RefundOrderDetailView;

public class RefundOrderDetailActivity extends BaseMvpActivity<RefundOrderDetailView, RefundOrderDetailPresenter> implements RefundOrderDetailView {
    @BindView(R.id.tv_refund_status)
    TextView tv_refund_stats;
    @BindView(R.id.ll_refund_ps)
    LinearLayout ll_refund_ps;
    @BindView(R.id.tv_refound_type)
    TextView tv_refound_type;
    @BindView(R.id.tv_refund_money)
    TextView tv_refund_money;
    @BindView(R.id.tv_refund_money2)
    TextView tv_refund_money2;
    @BindView(R.id.tv_refound_cause)
    TextView tv_refound_cause;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.et_refound_content)
    EditText et_refound_content;
    @BindView(R.id.tv_refund_ps)
    TextView tv_refund_ps;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private String mOrderId;
    private AfterOrderInfoBean mOrderInfoBean;

    @Override
    protected RefundOrderDetailPresenter createPresenter() {
        return new RefundOrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_refund_detail_view;
    }

    @Override
    protected void initView() {
        tvTitle.setText("退款详情");
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("order_id");
        getPresenter().afterSalesDetails(mOrderId);
    }

    private void setOrderDetail() {
        // The remark row starts hidden and is shown only in the failure branch, that is, for any
        // status other than 1 or 2.
        ll_refund_ps.setVisibility(View.GONE);
        // Status 1 is shown as refunding, 2 as refunded, and every other value as failed. The
        // submit button offers a return request only for status 3, and rebuy otherwise.
        if (mOrderInfoBean.getOrder_status() == 1) {
            tv_refund_stats.setText("退款中");
            tv_refund_stats.setTextColor(ContextCompat.getColor(this, R.color.color_666));
        } else if (mOrderInfoBean.getOrder_status() == 2) {
            tv_refund_stats.setText("退款成功");
            tv_refund_stats.setTextColor(Color.parseColor("#F0C92F"));
        } else {
            tv_refund_stats.setText("退款失败");
            tv_refund_stats.setTextColor(Color.parseColor("#DE2828"));
            ll_refund_ps.setVisibility(View.VISIBLE);
        }
        tv_submit.setText(mOrderInfoBean.getOrder_status() == 3 ? "申请退货" : "再次购买");
        // refund_type 1 is shown as return-and-refund; any other value as refund only.
        tv_refound_type.setText(mOrderInfoBean.getRefund_type() == 1 ? "退货退款" : "退款");
        tv_refund_money.setText("¥" + mOrderInfoBean.getPrice_amount());
        tv_refund_money2.setText("¥" + mOrderInfoBean.getPrice_amount());
        tv_refound_cause.setText(mOrderInfoBean.getReason());
        tv_goods_name.setText(mOrderInfoBean.getGoods_name());
        tv_order_number.setText(mOrderInfoBean.getOrder_num());
        et_refound_content.setText(mOrderInfoBean.getExplain());
        tv_refund_ps.setText(mOrderInfoBean.getRemark());
    }

    @Override
    public void orderDetail(AfterOrderInfoBean mOrderInfoBean) {
        // A null detail leaves whatever is already displayed.
        if (mOrderInfoBean == null)
            return;
        this.mOrderInfoBean = mOrderInfoBean;
        setOrderDetail();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_submit:
                // This reads mOrderInfoBean, so a tap before orderDetail has stored a bean does
                // nothing.
                if (mOrderInfoBean == null)
                    return;
                if (mOrderInfoBean.getOrder_status() == 3) {//退货
                    // Inside this branch the status is 3, so the conditional yields 1 as the
                    // second argument.
                    RouteUtil.toOrderRefundActivity(this,
                            mOrderInfoBean.getOrder_status() == 1
                                    ? 2 : 1, mOrderInfoBean.getOrder_goods_id(),
                            mOrderInfoBean.getPrice_amount(), TO_SEND_REFUND_REQUEST_CODE);
                } else {//重新购买
                    RouteUtil.toGoodsDetailActivity(getContext(), mOrderInfoBean.getGoods_id(), 13);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == TO_SEND_REFUND_REQUEST_CODE) {
            // Reloads the detail so the screen reflects the newly submitted refund request.
            getPresenter().afterSalesDetails(mOrderId);
        }
    }

    /**
     * Request code for the refund screen, matched in onActivityResult to trigger a reload.
     */
    public static final int TO_SEND_REFUND_REQUEST_CODE = 100;
}
