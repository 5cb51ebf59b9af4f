/*
 * Shows an order confirmation screen for the goods passed in the launching intent. It totals their
 * price, applies a coupon, submits the order and then watches for payment to complete. initView
 * reads the intent extras and fills the list. initData computes the goods total and asks the
 * presenter for the default address and the usable coupons, whose callbacks fill mAddressId,
 * couponBeanList and selectedPos. Tapping buy passes those values to createOrder. The reply stores
 * mOrderId, and each later onResume asks the presenter to confirm payment until checkPayStatus
 * either clears the id or opens the order detail and finishes.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.utils.BigDecimalUtils;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.shops.PlaceOrderAdapter;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;
import com.zaldedex.tangfentang.ui.bean.order.CheckOrderPayRep;
import com.zaldedex.tangfentang.ui.bean.order.CreateOrderRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsBean;
import com.zaldedex.tangfentang.ui.bean.shops.CouponBean;
import com.zaldedex.tangfentang.ui.bean.shops.CouponListRep;
import com.zaldedex.tangfentang.ui.dialog.ChoiceCouponDialog;
import com.zaldedex.tangfentang.ui.p.PlaceOrderPresenter;
import com.zaldedex.tangfentang.ui.v.PlaceOrderView;
import com.zaldedex.tangfentang.utils.PayUtil;
import com.zaldedex.tangfentang.utils.StatisticsUtil;

import java.util.List;

public class PlaceOrderActivity extends BaseMvpActivity<PlaceOrderView, PlaceOrderPresenter> implements PlaceOrderView {
    @BindView(R.id.rl_add_address)
    RelativeLayout rl_add_address;
    @BindView(R.id.cl_address_layout)
    ConstraintLayout cl_address_layout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(com.zaldedex.commonlib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_goods_total_price)
    TextView tv_goods_total_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_order_total_price)
    TextView tv_order_total_price;
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.tv_coupon_select_num)
    TextView tv_coupon_select_num;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    /**
     * Request code for the address picker; onActivityResult reads the chosen address back under
     * this code.
     */
    public static final int REQUEST_TO_ADDRESS_LIST_CODE = 0x1;
    /**
     * Request code passed when the order detail screen is opened after a created or paid order.
     */
    public static final int REQUEST_TO_ORDER_DETAIL_CODE = 0x2;

    private PlaceOrderAdapter placeOrderAdapter;

    private List<CartGoodsBean> cartGoodsBeanList;
    /**
     * Read from the "enter_tag" extra, 0 when absent, and passed unchanged to createOrder.
     */
    private int enterTag;//进入方式
    private String exchangeCode;//兑换码
    /**
     * Two-decimal goods total set by setTotalPrice; compleCouponPrice subtracts the coupon from
     * this base each time, so coupons never stack.
     */
    private String totalGoodsPrice;//商品总价
    /**
     * Empty until an address is set; the buy button refuses to submit while this is empty.
     */
    private String mAddressId;
    private List<CouponBean> couponBeanList;
    /**
     * Set from the createOrder reply; while non-empty, every onResume queries payment status, and
     * a failed check resets it to null.
     */
    private String mOrderId;

    @Override
    protected PlaceOrderPresenter createPresenter() {
        return new PlaceOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_placeorder_view;
    }

    @Override
    protected void initView() {
        tvTitle.setText("确认订单");
        enterTag = getIntent().getIntExtra("enter_tag", 0);
        exchangeCode = getIntent().getStringExtra("exchange_code");
        cartGoodsBeanList = getIntent().getParcelableArrayListExtra("goods_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        placeOrderAdapter = new PlaceOrderAdapter(this);
        recyclerView.setAdapter(placeOrderAdapter);
        placeOrderAdapter.setNewData(cartGoodsBeanList);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The total is computed before the coupon request is issued, so totalGoodsPrice already
        // holds a value when the coupon callback subtracts from it.
        setTotalPrice();
        getPresenter().getDefaultAddr();
        getPresenter().getUseCouponList(cartGoodsBeanList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the payment flow started in createdOrderSuccess resumes this activity,
        // which is when payment is checked; before any order exists checkPay does nothing.
        checkPay();
    }

    //检查支付状态
    private void checkPay() {
        if (TextUtils.isEmpty(mOrderId))
            return;
        getPresenter().confirmPay(mOrderId);
    }

    @Override
    public void onBackPressed() {
        // The caller always receives RESULT_OK, whether or not an order was placed.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.rl_add_address, R.id.cl_address_layout, R.id.rl_coupon, R.id.tv_buy, R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_address:
            case R.id.cl_address_layout:
                StatisticsUtil.Companion.onEvent(getContext(), StatisticsUtil.Companion.getSUBMITORDER_SELECTADDRESS(), null);
                RouteUtil.toAddressListActivity(this, 1, REQUEST_TO_ADDRESS_LIST_CODE);
                break;
            case R.id.rl_coupon:
                showCouponDialog();
                break;
            case R.id.tv_buy:
                StatisticsUtil.Companion.onEvent(getContext(), StatisticsUtil.Companion.getSUBMITORDER_PAY(), null);
                // With no goods the tap does nothing, not even a message.
                if (cartGoodsBeanList == null || cartGoodsBeanList.size() == 0)
                    return;
                if (TextUtils.isEmpty(mAddressId)) {
                    ToastUtils.show(getContext(), "请选择地址");
                    return;
                }
                // selectedPos is -1 when no coupon is chosen, so null is sent as the coupon.
                CouponBean useBeanCoupon = null;
                if (selectedPos >= 0)
                    useBeanCoupon = couponBeanList.get(selectedPos);
                getPresenter().createOrder(enterTag, cartGoodsBeanList, useBeanCoupon, mAddressId, exchangeCode);
                break;
            case R.id.iv_title_back:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    ChoiceCouponDialog dialog;

    /**
     * The dialog is built once, with the list and the selection at that moment, and later taps
     * reuse the same instance; a pick goes through compleCouponPrice.
     */
    private void showCouponDialog() {
        if (couponBeanList == null || couponBeanList.size() == 0)
            return;
        if (dialog == null) {
            dialog = new ChoiceCouponDialog(this, couponBeanList, selectedPos,
                    new ChoiceCouponDialog.ChoiceCouponListener() {
                        @Override
                        public void onSelectCoupon(int pos) {
                            compleCouponPrice(pos);
                        }
                    });
        }
        dialog.show();
    }

    @Override
    public void getDefaultAddr(AddressInfoBean bean) {
        setAddrData(bean);
    }

    @Override
    public void createdOrderSuccess(BaseBean createdOrderSuccess) {
        // mOrderId is stored before branching, so in every outcome a later onResume checks payment
        // for this order. Result "1" only shows the message, "2" shows it, opens the order detail
        // and finishes, and any other value starts WeChat payment with getInfo.
        if (createdOrderSuccess == null || createdOrderSuccess.getData() == null)
            return;
        CreateOrderRep createOrderInfo = (CreateOrderRep) createdOrderSuccess.getData();
        mOrderId = createOrderInfo.getOrder_id();
        if ("1".equals(createOrderInfo.getResult())) {
            ToastUtils.show(PlaceOrderActivity.this, createdOrderSuccess.getMsg());
        } else if ("2".equals((createOrderInfo.getResult()))) {
            ToastUtils.show(PlaceOrderActivity.this, createdOrderSuccess.getMsg());
            RouteUtil.toOrderDetailActivity(this, mOrderId, REQUEST_TO_ORDER_DETAIL_CODE);
            setResult(RESULT_OK);
            finish();
        } else {
            PayUtil.getInstance().wechatPay(this, createOrderInfo.getInfo());
        }
    }

    @Override
    public void checkPayStatus(CheckOrderPayRep checkOrderPayRep) {
        // Only a result of 0 counts as paid; null or any other value clears mOrderId so further
        // resumes stop checking.
        if (checkOrderPayRep == null || checkOrderPayRep.getResult() != 0) {
            mOrderId = null;
            return;
        }
        RouteUtil.toOrderDetailActivity(this, mOrderId, REQUEST_TO_ORDER_DETAIL_CODE);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getUseCouponList(CouponListRep couponListRep) {
        // An empty or missing list leaves couponBeanList untouched and no coupon applied.
        if (couponListRep == null || couponListRep.getList() == null || couponListRep.getList().size() == 0)
            return;
        couponBeanList = couponListRep.getList();
        // Only the first coupon flagged is_best == 1 is checked and applied; if none is flagged,
        // the total stays undiscounted.
        for (int index = 0; index < couponListRep.getList().size(); index++) {
            if (couponListRep.getList().get(index).is_best() == 1) {
                couponListRep.getList().get(index).setChecked(true);
                compleCouponPrice(index);
                break;
            }
        }
    }

    @Override
    public void onError(int errorType, int errorCode, String msg) {
        super.onError(errorType, errorCode, msg);
        // When the default-address request fails, the add-address row is shown instead of the
        // address card.
        if (errorType == PlaceOrderPresenter.DEFAULT_ADDR_TAG)
            setAddrData(null);
    }

    /**
     * Sums price × num per item at two decimals. For example, "12.50" × 2 = "25.00" plus "3.00" ×
     * 1 gives "28.00". Both labels start with this value, and the order total is lowered later by
     * any coupon.
     */
    private void setTotalPrice() {
        totalGoodsPrice = "0";
        for (CartGoodsBean bean : cartGoodsBeanList) {
            String price = BigDecimalUtils.mul(bean.getPrice(), bean.getNum() + "", 2);
            totalGoodsPrice = BigDecimalUtils.add(price, totalGoodsPrice, 2);
        }
        tv_goods_total_price.setText(totalGoodsPrice);
        tv_order_total_price.setText(totalGoodsPrice);
    }

    /**
     * Index into couponBeanList of the applied coupon, -1 for none.
     */
    private int selectedPos = -1;

    /**
     * Recomputes the order total from the goods total for coupon index pos, and records pos as the
     * selection. For example, a total of "28.00" with denomination "30" gives "-2.00", which is
     * clamped to "0.00" while the coupon label shows "30". A negative pos, or no coupons, restores
     * the full total and shows "0.00".
     */
    private void compleCouponPrice(int pos) {
        tv_coupon_select_num.setVisibility(pos < 0 ? View.GONE : View.VISIBLE);
        selectedPos = pos;
        String orderTotal = totalGoodsPrice;
        if (couponBeanList == null || couponBeanList.size() == 0 || pos < 0) {
            tv_order_total_price.setText(orderTotal);
            tv_coupon_price.setText("0.00");
            return;
        }
        orderTotal = BigDecimalUtils.sub(orderTotal, couponBeanList.get(pos).getDenomination(), 2);
        if (Float.parseFloat(orderTotal) < 0) {
            orderTotal = "0.00";
        }
        tv_order_total_price.setText(orderTotal);
        tv_coupon_price.setText(couponBeanList.get(pos).getDenomination());
    }

    /**
     * A null bean clears mAddressId to "" and shows the add-address row. Otherwise the address
     * card is shown, the numeric id is stored as a string, and the region and detail address are
     * joined without a separator.
     */
    private void setAddrData(AddressInfoBean bean) {
        if (bean == null) {
            mAddressId = "";
            rl_add_address.setVisibility(View.VISIBLE);
            cl_address_layout.setVisibility(View.GONE);
            return;
        }
        rl_add_address.setVisibility(View.GONE);
        cl_address_layout.setVisibility(View.VISIBLE);
        mAddressId = bean.getId() + "";

        tv_name.setText(bean.getUser_name());
        tv_phone.setText(bean.getTelphone());
        tv_address.setText(bean.getAddress() + bean.getDetail_address());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; a returned address intent lacking the "addressInfoBean"
        // extra keeps the current address.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_TO_ADDRESS_LIST_CODE:
                if (data == null) return;
                AddressInfoBean bean = (AddressInfoBean) data.getSerializableExtra("addressInfoBean");
                if (bean != null) {
                    setAddrData(bean);
                }
                break;
        }
    }

}
