/*
 * Backs the order-placement screen: it fetches the default delivery address, creates an order,
 * checks an order's payment status and lists the coupons usable for the chosen goods. Order
 * creation and the coupon query both turn the cart lines into a JSON array string with goodsToJson
 * and send it as a single form value. Each call is tracked with addDisposable, and its result
 * reaches PlaceOrderView only while the view is attached. Errors are tagged with one of the four
 * constants. The calls are independent, and the presenter keeps no state between them.
 */
package com.zaldedex.tangfentang.ui.p;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;
import com.zaldedex.tangfentang.ui.bean.order.CheckOrderPayRep;
import com.zaldedex.tangfentang.ui.bean.order.CreateOrderRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsBean;
import com.zaldedex.tangfentang.ui.bean.shops.CouponBean;
import com.zaldedex.tangfentang.ui.bean.shops.CouponListRep;
import com.zaldedex.tangfentang.ui.v.PlaceOrderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceOrderPresenter extends BasePresenter<PlaceOrderView> {

    /**
     * Tags passed to PlaceOrderView.onError to identify the failed request.
     */
    public static final int DEFAULT_ADDR_TAG = 1;   // 默认地址
    public static final int CREATE_ORDER_TAG = 2;   // 创建订单
    public static final int CHECK_PAY_TAG = 3;   // 支付状态
    public static final int USE_COUPON_TAG = 4;   // 可用优惠券

    public void getDefaultAddr() {
        // The map is left empty, so the request carries no fields of its own.
        Map<String,String> map = new HashMap<>();

        addDisposable(ApiConfig.getInstance().getApiServer()
                .getDefaultAddr(MapParamsUtil.convertMapToBody(map)),new BaseObserver<BaseBean<AddressInfoBean>>(getView(),true) {
            @Override
            public void onSuccess(BaseBean<AddressInfoBean> addressBeanBaseBean) {
                if (isViewAttached()){
                    getView().getDefaultAddr(addressBeanBaseBean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()){
                    getView().onError(DEFAULT_ADDR_TAG,code,msg);
                }
            }
        });
    }

    /**
     * 下单
     * @param tag 下单类型
     * @param goodsinfo 商品信息
     * @param coupon 优惠券
     * @param addr 收货地址 id
     * @param redeemCode 提货码
     */
    public void createOrder(int tag,List<CartGoodsBean>goodsinfo, CouponBean coupon, String addr, String redeemCode) {
        // goodsinfo must not be null, because goodsToJson iterates it directly.
        String json = goodsToJson(goodsinfo);
        Map<String,String> map = new HashMap<>();
        map.put("shop_chat_info",json);
        map.put("tag",tag+"");
        // Without a coupon, both coupon fields are left out of the request rather than sent empty.
        if (coupon!=null){
            map.put("user_coupon_id",coupon.getUser_coupon_id());
            map.put("coupon_goods_specs_ids",coupon.getCoupon_goods_specs_ids());
        }
        // address_id and redeem_code are put whatever their values, including null or empty.
        map.put("address_id",addr);
        map.put("redeem_code",redeemCode);//	提货码
        // type is fixed at "2" for every order created here.
        map.put("type","2");
        addDisposable(ApiConfig.getInstance().getApiServer()
                .makeOrder(MapParamsUtil.convertMapToBody(map)),new BaseObserver<BaseBean<CreateOrderRep>>(getView(),true) {
            @Override
            public void onSuccess(BaseBean<CreateOrderRep> baseBean) {
                if (isViewAttached()){
                    // Unlike the other callbacks, this one hands the whole BaseBean to the view
                    // rather than only its data.
                    getView().createdOrderSuccess(baseBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()){
                    getView().onError(CREATE_ORDER_TAG,code,msg);
                }
            }
        });
    }

    /**
     * Asks the server for the payment status of the order with the given id.
     */
    public void confirmPay(String id) {
        Map<String, String> params = new HashMap();
        params.put("order_id",id);
        addDisposable(ApiConfig.getInstance().getApiServer().checkPay(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<CheckOrderPayRep>>(getView(),true) {
            @Override
            public void onSuccess(BaseBean<CheckOrderPayRep> baseBean) {
                if (isViewAttached()){
                    getView().checkPayStatus(baseBean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()){
                    getView().onError(CHECK_PAY_TAG,code,msg);
                }
            }
        });
    }


    public void getUseCouponList(List<CartGoodsBean> goodsBeanList) {
        // The same cart serialization as createOrder, sent here under order_info instead of
        // shop_chat_info.
        String json = goodsToJson(goodsBeanList);
        Map<String,String> map = new HashMap<>();
        map.put("order_info",json);

        addDisposable(ApiConfig.getInstance().getApiServer()
                .getUseCouponList(MapParamsUtil.convertMapToBody(map)),new BaseObserver<BaseBean<CouponListRep>>(getView(),true) {
            @Override
            public void onSuccess(BaseBean<CouponListRep> couponListBaseBean) {
                if (isViewAttached()){
                    getView().getUseCouponList(couponListBaseBean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()){
                    getView().onError(USE_COUPON_TAG,code,msg);
                }
            }
        });
    }

    /**
     * Builds one JSON object per cart line holding the goods id, spec id, quantity and cart id.
     * Example: two lines give a string of the form
     * [{"goods_id":…,"goods_specs_id":…,"goods_num":…,"shop_cart_id":…},{…}], and an empty list
     * gives "[]".
     */
    private String goodsToJson(List<CartGoodsBean> goodsinfo) {
        JsonArray jsonArray = new JsonArray();
        for (CartGoodsBean goodsBean:goodsinfo){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("goods_id",goodsBean.getGood_id());
            jsonObject.addProperty("goods_specs_id",goodsBean.getGoods_specs_id());
            jsonObject.addProperty("goods_num",goodsBean.getNum());
            jsonObject.addProperty("shop_cart_id",goodsBean.getCart_id());
            jsonArray.add(jsonObject);
        }
        return jsonArray.toString();
    }

}
