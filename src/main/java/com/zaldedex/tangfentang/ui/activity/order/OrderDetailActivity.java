/*
 * Shows one order's details. initData reads the order id from the launching intent and asks the
 * presenter for that order. The presenter answers through getOrderDetail, which fills the address,
 * status, payment and price views and hands the child orders to a list adapter. Buttons on child
 * rows open refund, goods or return screens and log a statistics event. The page's own buttons
 * close it, open a logistics dialog, or confirm receipt after a dialog. Confirming receipt, or
 * returning with RESULT_OK from a screen started with request code 2, reloads the order with the
 * same stored id.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.dialog.CommonDialog;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.order.ChildOrderListAdapter;
import com.zaldedex.tangfentang.ui.bean.order.ChildOrderInfoBean;
import com.zaldedex.tangfentang.ui.bean.order.ConfirmTakeRep;
import com.zaldedex.tangfentang.ui.bean.order.OrderInfoBean;
import com.zaldedex.tangfentang.ui.dialog.OrderLogisticsDialog;
import com.zaldedex.tangfentang.ui.p.OrderDetailPresenter;
import com.zaldedex.tangfentang.ui.v.OrderDetailView;
import com.zaldedex.tangfentang.utils.StatisticsUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {

    /**
     * Both request codes equal 2, so onActivityResult cannot tell them apart: a RESULT_OK from the
     * refund detail screen started with REQUEST_TO_REFUND_ORDER_DETAIL_CODE also matches the
     * REQUEST_TO_ORDER_DETAIL_CODE case and reloads the order.
     */
    public static final int REQUEST_TO_ORDER_DETAIL_CODE = 2;
    public static final int REQUEST_TO_REFUND_ORDER_DETAIL_CODE = 2;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.iv_order_state)
    ImageView iv_order_state;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_order_pay_type)
    TextView tv_order_pay_type;
    @BindView(R.id.tv_order_pay_time)
    TextView tv_order_pay_time;

    @BindView(R.id.tv_goods_money)
    TextView tv_goods_money;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @BindView(R.id.tv_order_freight)
    TextView tv_order_freight;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    private ChildOrderListAdapter childOrderListAdapter;
    /**
     * Null until the first non-null getOrderDetail result. The logistics button checks it, and
     * child-row clicks rely on it being set because the adapter only gets rows after it is
     * assigned.
     */
    private OrderInfoBean mOrderInfoBean;
    /**
     * Read once in initData and reused for every reload and for confirming receipt, so every
     * request targets the order this screen was opened for.
     */
    private String mOrderId;
    /**
     * Built on first use by showConfirmTakeDialog and kept for later taps.
     */
    private CommonDialog takeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_view;
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单详情");
        // Invisible rather than gone, so the layout keeps its space until getOrderDetail makes it
        // visible with real data.
        ll_content.setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        childOrderListAdapter = new ChildOrderListAdapter(this, 2);
        recyclerView.setAdapter(childOrderListAdapter);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("order_id");
        getPresenter().orderDetails(mOrderId);
    }

    @Override
    protected void setListener() {
        childOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which setOrderDetail fills from
                // getChildOrderMsg, so the cast matches that list's element type.
                ChildOrderInfoBean bean = (ChildOrderInfoBean) adapter.getData().get(position);
                if(view.getId() == R.id.tv_order_sales_detail){
                    RouteUtil.toRefundOrderDetailActivity(OrderDetailActivity.this, bean.getRefund_order_id(),REQUEST_TO_REFUND_ORDER_DETAIL_CODE);
                    Map<String, String> map = new HashMap<>();
                    // Each branch tags its event with source page "2" before sending it.
                    map.put(StatisticsUtil.Companion.getSourcePageKey(), "2");
                    StatisticsUtil.Companion.onEvent(getContext(),StatisticsUtil.Companion.getAFTERSALE(),map);
                }else if(view.getId() == R.id.tv_order_more_buy){
                    RouteUtil.toGoodsDetailActivity(OrderDetailActivity.this, bean.getGoods_id(), 13);
                    Map<String, String> map = new HashMap<>();
                    map.put(StatisticsUtil.Companion.getSourcePageKey(), "2");
                    StatisticsUtil.Companion.onEvent(getContext(),StatisticsUtil.Companion.getBUYAGAIN(),map);
                }else if(view.getId() == R.id.tv_order_sales_return){
                    // The first route argument is 2 when the main order status is 1 and 1 for any
                    // other status. mOrderInfoBean is set by now because rows only exist after
                    // setOrderDetail has run.
                    RouteUtil.toOrderRefundActivity(OrderDetailActivity.this, mOrderInfoBean.getZhu_order_status() == 1 ? 2 : 1, bean.getOrder_goods_id(),bean.getPrice_amount(), 2);
                    Map<String, String> map = new HashMap<>();
                    map.put(StatisticsUtil.Companion.getSourcePageKey(), "2");
                    StatisticsUtil.Companion.onEvent(getContext(),StatisticsUtil.Companion.getAPPLYRETURN(),map);
                }
            }
        });
    }

    @Override
    public void getOrderDetail(OrderInfoBean orderInfoBean) {
        // A null result shows the empty view inside ll_content instead of filling fields. A
        // non-null one makes the content visible, clears any error view left from an earlier
        // failure, and stores the order before binding it.
        if(orderInfoBean == null){
            showEmptyView(ll_content,true);
        }else{
            ll_content.setVisibility(View.VISIBLE);
            removeErrorView(ll_content);
            mOrderInfoBean = orderInfoBean;
            setOrderDetail(orderInfoBean);
        }
    }

    @Override
    public void confirmReceipt(BaseBean<ConfirmTakeRep> bean) {
        ToastUtils.show(this,bean.getMsg());
        // The toast shows the server message whatever the outcome. Only a non-null payload with
        // result 0 reloads the order, which refreshes the status text, icon and bottom bar.
        if(bean.getData() != null && bean.getData().getResult() == 0)
            getPresenter().orderDetails(mOrderId);
    }

    private void setOrderDetail(OrderInfoBean bean){
        tv_name.setText(bean.getConsignee());
        tv_phone.setText(bean.getMobile());
        // The address is the receiving address followed directly by the detail, with no separator
        // between them.
        tv_address.setText(bean.getReceiving_address() + bean.getAddress_detail());

        tv_order_state.setText(bean.getOrderStateStr());
        iv_order_state.setImageResource(getOrderStateIcon(bean));
        // The bottom button bar appears only for main order status 2 and is removed from the
        // layout for every other value.
        ll_bottom.setVisibility(bean.getZhu_order_status() == 2 ? View.VISIBLE : View.GONE);

        tv_order_number.setText(bean.getOrder_num());
        tv_order_date.setText(bean.getCreate_time());
        // The payment type is fixed text, not taken from the order.
        tv_order_pay_type.setText("微信支付");
        tv_order_pay_time.setText(bean.getPay_time());

        // Each amount is formatted through the R.string.price pattern; the coupon line puts a
        // minus sign in front of the formatted text.
        tv_goods_money.setText(String.format(getResources().getString(R.string.price),bean.getGoods_price()));
        tv_coupon_money.setText("-" + String.format(getResources().getString(R.string.price),bean.getCoupon_price()));
        tv_order_freight.setText(String.format(getResources().getString(R.string.price),bean.getExpress_freight()));
        tv_order_money.setText(String.format(getResources().getString(R.string.price),bean.getAmount()));

        // Replacing the adapter data on every load keeps the child list in step with the latest
        // response.
        childOrderListAdapter.setNewData(bean.getChildOrderMsg());
    }

    private int getOrderStateIcon(OrderInfoBean bean){
        // Statuses 1 and 2 share one icon, 3 and 4 each have their own, and any other value
        // returns 0.
        int resImg = 0;
        switch (bean.getZhu_order_status()){
            case 1:
            case 2:
                resImg = R.drawable.ic_order_state_put;
                break;
            case 3:
                resImg = R.drawable.ic_order_state_complet;
                break;
            case 4:
                resImg = R.drawable.ic_order_state_refund_fail;
                break;
            default:
                break;
        }
        return resImg;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_order_confirm_take, R.id.tv_order_see_log})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_order_confirm_take:
                showConfirmTakeDialog();
                break;
            case R.id.tv_order_see_log://查看物流
                // Ignores the tap until an order has loaded, because the dialog needs that order's
                // express name and number.
                if(mOrderInfoBean == null) return;
                new OrderLogisticsDialog(this, mOrderInfoBean.getExpress_name(), mOrderInfoBean.getExpress_num()).show();
                break;
            default:
                break;
        }
    }

    private void showConfirmTakeDialog() {
        // The dialog is created once and reused. Its right button sends confirmReceipt for
        // mOrderId, and the answer comes back through the confirmReceipt callback above.
        if (takeDialog == null) {
            takeDialog = new CommonDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.confimTakeTip))
                    .setLeftBtn(getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            takeDialog.dismiss();
                        }
                    })
                    .setRightBtn(getResources().getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().confirmReceipt(mOrderId);
                            takeDialog.dismiss();
                        }
                    }).create();
        }
        takeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so only a screen that reports RESULT_OK
        // triggers a reload.
        if(resultCode != RESULT_OK) return;
        switch (requestCode){
            case REQUEST_TO_ORDER_DETAIL_CODE:
                getPresenter().orderDetails(mOrderId);
                break;
            default:
                break;
        }
    }

}
