/*
 * Gathers the app's screen navigation into static helpers. Most methods build an explicit Intent
 * for one target activity, attach arguments as extras under fixed string keys, and start it.
 * Helpers that take a requestCode, or fix it at 1, use startActivityForResult, so the result
 * reaches the launching activity's or fragment's onActivityResult. Fragment variants launch
 * through the fragment, so its own callback receives the result. No state is kept between calls,
 * and the extra keys written here must match the keys each target screen reads.
 */
package com.zaldedex.tangfentang.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zaldedex.tangfentang.ui.activity.circle.ArticleReportActivity;
import com.zaldedex.tangfentang.ui.activity.circle.PosterDetailActivity;
import com.zaldedex.tangfentang.ui.activity.circle.SelectLocActivity;
import com.zaldedex.tangfentang.ui.activity.circle.TangFansShowActivity;
import com.zaldedex.tangfentang.ui.activity.circle.VideoListActivity;
import com.zaldedex.tangfentang.ui.activity.home.ClassifyArticleActivity;
import com.zaldedex.tangfentang.ui.activity.home.ClassifyGoodsActivity;
import com.zaldedex.tangfentang.ui.activity.home.CouponGoodsListActivity;
import com.zaldedex.tangfentang.ui.activity.home.GoodsDetailActivity;
import com.zaldedex.tangfentang.ui.activity.main.BindPhoneActivity;
import com.zaldedex.tangfentang.ui.activity.main.BindSmsVerActivity;
import com.zaldedex.tangfentang.ui.activity.main.ForgetPsdActivity;
import com.zaldedex.tangfentang.ui.activity.main.LoginActivity;
import com.zaldedex.tangfentang.ui.activity.main.RegisterActivity;
import com.zaldedex.tangfentang.ui.activity.main.SetLoginPsdActivity;
import com.zaldedex.tangfentang.ui.activity.main.WebH5Activity;
import com.zaldedex.tangfentang.ui.activity.member.MyMemberActivity;
import com.zaldedex.tangfentang.ui.activity.member.PromoteHelpActivity;
import com.zaldedex.tangfentang.ui.activity.mine.AboutUsActivity;
import com.zaldedex.tangfentang.ui.activity.mine.AddAddressActivity;
import com.zaldedex.tangfentang.ui.activity.mine.AttentionAndFansActivity;
import com.zaldedex.tangfentang.ui.activity.mine.BindCardWithActivity;
import com.zaldedex.tangfentang.ui.activity.mine.CashRecordActivity;
import com.zaldedex.tangfentang.ui.activity.mine.DealerDetailActivity;
import com.zaldedex.tangfentang.ui.activity.mine.DynamicActivity;
import com.zaldedex.tangfentang.ui.activity.mine.EarningInfoListActivity;
import com.zaldedex.tangfentang.ui.activity.mine.EditNicknameActivity;
import com.zaldedex.tangfentang.ui.activity.mine.MineInfoActivity;
import com.zaldedex.tangfentang.ui.activity.mine.MineSetActivity;
import com.zaldedex.tangfentang.ui.activity.mine.MyAddressListActivity;
import com.zaldedex.tangfentang.ui.activity.mine.MyTeamListActivity;
import com.zaldedex.tangfentang.ui.activity.mine.NotesActivity;
import com.zaldedex.tangfentang.ui.activity.mine.PromoteEarnActivity;
import com.zaldedex.tangfentang.ui.activity.mine.PublicWebActivity;
import com.zaldedex.tangfentang.ui.activity.mine.PullNewAwardActivity;
import com.zaldedex.tangfentang.ui.activity.mine.SuggestionActivity;
import com.zaldedex.tangfentang.ui.activity.mine.TeamEarnActivity;
import com.zaldedex.tangfentang.ui.activity.mine.UserInfoActivity;
import com.zaldedex.tangfentang.ui.activity.order.OrderDetailActivity;
import com.zaldedex.tangfentang.ui.activity.order.OrderListActivity;
import com.zaldedex.tangfentang.ui.activity.order.OrderRefundActivity;
import com.zaldedex.tangfentang.ui.activity.order.PlaceOrderActivity;
import com.zaldedex.tangfentang.ui.activity.order.PromoteOrderActivity;
import com.zaldedex.tangfentang.ui.activity.order.RefundOrderDetailActivity;
import com.zaldedex.tangfentang.ui.activity.shops.CouponListActivity;
import com.zaldedex.tangfentang.ui.activity.shops.ShoppingCartActivity;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;
import com.zaldedex.tangfentang.ui.bean.my.UserInfoBean;
import com.zaldedex.tangfentang.ui.bean.my.WechatAuthorInfo;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsBean;
import com.zaldedex.tangfentang.ui.fragment.mine.EstimatEarnActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only static methods, so it is never instantiated and calls can be made in any
 * order.
 */
public class RouteUtil {

    /**
     * 跳转商品详情
     * @param context
     */
    public static void toGoodsDetailActivity(Context context, String goods_id, int enter_type) {
        // Uses context.startActivity rather than a result call, so nothing comes back to the
        // caller when the detail screen closes.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("enter_type", enter_type);
        context.startActivity(intent);
    }

    /**
     * Adds exchange_code to the shorter overload's extras; with the three-argument overload the
     * exchange_code key is absent rather than null.
     */
    public static void toGoodsDetailActivity(Context context, String goods_id, String exchange_code, int enter_type) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("enter_type", enter_type);
        intent.putExtra("exchange_code", exchange_code);
        context.startActivity(intent);
    }

    /**
     * 跳转分类文章列表
     * @param context
     */
    public static void toClassifyArticleActivity(Context context, String title, String classify_id) {
        // Both strings are forwarded unchanged; a null title or classify_id is stored as a null
        // extra, not skipped.
        Intent intent = new Intent(context, ClassifyArticleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("classify_id", classify_id);
        context.startActivity(intent);
    }

    /**
     * 跳转分类商品列表
     * @param context
     * @param classify_id 所属一级分类
     * @param title 标题
     * @param introduce 介绍
     */
    public static void toClassifyGoodsActivity(Context context, String classify_id, String title, String introduce) {
        // Each value has its own key, so the order of these putExtra calls does not matter.
        Intent intent = new Intent(context, ClassifyGoodsActivity.class);
        intent.putExtra("classify_id", classify_id);
        intent.putExtra("title", title);
        intent.putExtra("introduce", introduce);
        context.startActivity(intent);
    }

    /**
     * 跳转优惠券商品列表
     * @param context
     */
    public static void toCouponGoodsListActivity(Context context, String coupon_id) {
        // Only coupon_id is passed; the target gets no title or other context from this helper.
        Intent intent = new Intent(context, CouponGoodsListActivity.class);
        intent.putExtra("coupon_id", coupon_id);
        context.startActivity(intent);
    }

    /**
     * 跳转登录页面
     * @param activity
     */
    public static void toLoginActivity(Activity activity, int requestCode) {
        // Started for a result, so the caller learns the outcome in onActivityResult; requestCode
        // tells this launch apart from the caller's other launches.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转注册
     * @param activity
     * @param requestCode
     */
    public static void toRegisterActivity(Activity activity, int requestCode) {
        // Same pattern as login: no extras, and the result is delivered under requestCode.
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转绑定手机号
     */
    public static void toBindPhoneActivity(Activity activity, WechatAuthorInfo wechatAuthorInfo, int requestCode) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        // The key wechat_autor_info is also written by toBindSmsVerActivity and
        // toSetLoginPsdActivity, so the info travels under one key across those screens.
        intent.putExtra("wechat_autor_info", wechatAuthorInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转验证码页面
     */
    public static void toBindSmsVerActivity(Activity activity, int type, WechatAuthorInfo wechatAuthorInfo, String phone, int requestCode) {
        // type is forwarded as given with the WeChat info and phone; the helper does not check
        // type's range.
        Intent intent = new Intent(activity, BindSmsVerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("wechat_autor_info", wechatAuthorInfo);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toSetLoginPsdActivity(Activity activity, String token, String phone, String code, WechatAuthorInfo wechatAuthorInfo, int requestCode) {
        // Forwards token, phone, code and the WeChat info in one intent, started for a result so
        // the caller hears back under requestCode.
        Intent intent = new Intent(activity, SetLoginPsdActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("wechat_autor_info", wechatAuthorInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toForgetPsdActivity(Activity activity) {
        // Started without a result, so the caller is not notified when this screen closes.
        Intent intent = new Intent(activity, ForgetPsdActivity.class);
        activity.startActivity(intent);
    }

    public static void toOtherUserInfoActivity(Activity activity, String userId) {
        // TextUtils.isEmpty is true for both null and "", so a missing id makes the call a silent
        // no-op; for example, userId "" returns here and nothing opens.
        if (TextUtils.isEmpty(userId)) return;
        Intent intent = new Intent(activity, UserInfoActivity.class);
        // The key is userid in lowercase, not the parameter's spelling userId; Bundle keys are
        // case-sensitive.
        intent.putExtra("userid", userId);
        activity.startActivity(intent);
    }

    public static void toTangShowActivity(Activity activity, String article_id, int enter_type) {
        // Activity variant: the same activity builds and starts the intent.
        Intent intent = new Intent(activity, TangFansShowActivity.class);
        intent.putExtra("article_id", article_id);
        intent.putExtra("enter_type", enter_type);
        activity.startActivity(intent);
    }

    public static void toTangShowActivity(Context context, Fragment fragment, String article_id, int enter_type) {
        // Fragment variant: context only builds the intent, while fragment.startActivity launches
        // it, so the fragment must be attached to an activity at call time or the fragment call
        // throws.
        Intent intent = new Intent(context, TangFansShowActivity.class);
        intent.putExtra("article_id", article_id);
        intent.putExtra("enter_type", enter_type);
        fragment.startActivity(intent);
    }

    /**
     * 跳转添加地址
     * @param activity
     * @param requestCode
     */
    public static void toAddAddressActivity(Activity activity, int type, AddressInfoBean addressInfoBean, int requestCode) {
        // addressInfoBean may be null; putExtra then stores null under addressInfoBean, and type
        // is forwarded unchanged.
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("addressInfoBean", addressInfoBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转地址列表
     * @param activity
     * @param requestCode
     */
    public static void toAddressListActivity(Activity activity, int type, int requestCode) {
        // type is passed through unchecked; the launch is for a result, returned under
        // requestCode.
        Intent intent = new Intent(activity, MyAddressListActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转下单
     * @param activity
     * @param goodsDetailBean 商品详情实体
     * @param goodsDetailSpecsBean 选中规格实体
     * @param requestCode
     */
    public static void toPlaceOrderActivity(Activity activity, GoodsDetailBean goodsDetailBean, GoodsDetailBean.GoodsDetailSpecsBean goodsDetailSpecsBean, int buyNum, String exchange_code, int requestCode) {
        // Wraps one product from the detail page as a single cart line, so placing an order
        // directly and placing one from the cart share the same screen and extras. Both beans must
        // be non-null. The spec id, spec name and price come from the selected spec; id, name and
        // image come from the goods bean.
        CartGoodsBean cartGoodsBean = new CartGoodsBean();
        // Worked example: buyNum 3 yields a list with one bean whose num is 3 and whose price is
        // the selected spec's unit price; the price is not multiplied by buyNum here.
        cartGoodsBean.setGood_id(goodsDetailBean.getGoods_id());
        cartGoodsBean.setGood_name(goodsDetailBean.getGoods_name());
        cartGoodsBean.setGood_img(goodsDetailBean.getGoods_img());
        // The spec bean's public fields are read directly, and its norms value becomes the cart
        // line's spec name.
        cartGoodsBean.setGoods_specs_id(goodsDetailSpecsBean.goods_specs_id);
        cartGoodsBean.setGoods_specs_name(goodsDetailSpecsBean.norms);
        cartGoodsBean.setPrice(goodsDetailSpecsBean.price);
        cartGoodsBean.setNum(buyNum);
        // A fresh ArrayList satisfies the ArrayList cast in the list overload.
        List<CartGoodsBean> goodsBeans = new ArrayList<>();
        goodsBeans.add(cartGoodsBean);
        // Delegates with enter_tag 0, so a direct purchase always reaches the order screen with
        // tag 0.
        toPlaceOrderActivity(activity, goodsBeans, 0, exchange_code, requestCode);
    }

    /**
     * 跳转下单
     * @param activity
     * @param cartGoodsBeans 购物车选中商品
     * @param requestCode
     */
    public static void toPlaceOrderActivity(Activity activity, List<CartGoodsBean> cartGoodsBeans, int enter_tag, String exchange_code, int requestCode) {
        // Passes the cart lines, exchange code and enter tag in one intent, so both entry paths
        // reach PlaceOrderActivity the same way.
        Intent intent = new Intent(activity, PlaceOrderActivity.class);
        // The cast requires cartGoodsBeans to be a java.util.ArrayList at runtime; a list from
        // Arrays.asList or List.of throws ClassCastException here before anything starts.
        intent.putParcelableArrayListExtra("goods_list", (ArrayList<? extends Parcelable>) cartGoodsBeans);
        intent.putExtra("exchange_code", exchange_code);
        // enter_tag is forwarded unchanged; the single-goods overload is the only shown caller and
        // always sends 0.
        intent.putExtra("enter_tag", enter_tag);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转订单详情
     * @param activity
     * @param order_id
     * @param requestCode
     */
    public static void toOrderDetailActivity(Activity activity, String order_id, int requestCode) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // order_id is the only extra; the result comes back under requestCode.
        intent.putExtra("order_id", order_id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转退款订单详情
     * @param activity
     * @param refund_id
     * @param requestCode
     */
    public static void toRefundOrderDetailActivity(Activity activity, String refund_id, int requestCode) {
        Intent intent = new Intent(activity, RefundOrderDetailActivity.class);
        // The refund id is stored under the key order_id, so the refund detail screen must read it
        // from order_id, not refund_id.
        intent.putExtra("order_id", refund_id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转退款申请
     * @param activity
     * @param refund_type
     * @param order_id
     * @param requestCode
     */
    public static void toOrderRefundActivity(Activity activity, int refund_type, String order_id, String order_money, int requestCode) {
        Intent intent = new Intent(activity, OrderRefundActivity.class);
        // order_money is forwarded as the given String with no parsing or formatting here, next to
        // refund_type and order_id.
        intent.putExtra("refund_type", refund_type);
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_money", order_money);
        // The result comes back to the calling activity under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转关注粉丝页面
     * @param activity
     * @param type
     * @param requestCode
     */
    public static void toAttentionAndFansActivity(Activity activity, int type, int requestCode) {
        // type is forwarded unchanged; this helper does no range check on it.
        Intent intent = new Intent(activity, AttentionAndFansActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转我的笔记页面
     * @param activity
     * @param requestCode
     */
    public static void toNotesActivity(Activity activity, int requestCode) {
        // No extras, so requestCode alone ties the result back to this launch.
        Intent intent = new Intent(activity, NotesActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 跳转订单列表
     * @param activity
     * @param position 查看的页面
     * @param requestCode
     */
    public static void toOrderListActivity(Activity activity, int position, int requestCode) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        // position is passed through unchecked; any value, including negatives, reaches the list
        // screen as given.
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转收益记录
     * @param activity
     * @param type
     */
    public static void toCashRecordListActivity(Activity activity, int type) {
        // Started without a result, so the caller is not told when the record screen closes.
        Intent intent = new Intent(activity, CashRecordActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 跳转拉新有奖
     * @param fragment
     */
    public static void toPullNewAwardActivity(Context context, Fragment fragment) {
        // The request code is fixed at 1 and the launch goes through the fragment, so the
        // fragment's onActivityResult sees code 1; context only builds the intent.
        fragment.startActivityForResult(new Intent(context, PullNewAwardActivity.class), 1);
    }

    /**
     * 跳转团队收益
     * @param fragment
     */
    public static void toTeamEarnActivity(Context context, Fragment fragment) {
        // Same fixed request code 1 and fragment launch as the pull-new helper, with no extras.
        fragment.startActivityForResult(new Intent(context, TeamEarnActivity.class), 1);
    }

    /**
     * 跳转推广收益
     * @param fragment
     * @param type
     */
    public static void toTeamEarnActivity(Context context, Fragment fragment, int type) {
        // Although named like the overload above, this one opens PromoteEarnActivity, with the
        // extra type and the same fixed request code 1.
        Intent intent = new Intent(context, PromoteEarnActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * 跳转推广分红订单
     * @param activity
     * @param type
     */
    public static void toPromoteOrderActivity(Activity activity, int type, String cityId) {
        // cityId may be null, which is stored as a null extra; type is forwarded unchanged.
        // Started without a result.
        Intent intent = new Intent(activity, PromoteOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cityId", cityId);
        activity.startActivity(intent);
    }

    /**
     * 跳转我的团队
     * @param activity
     */
    public static void toMyTeamListActivity(Activity activity) {
        // No extras and no result; the team screen gets nothing from the caller.
        Intent intent = new Intent(activity, MyTeamListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转海报详情
     * @param activity
     */
    public static void toPosterDetailActivity(Activity activity, String poster_img) {
        Intent intent = new Intent(activity, PosterDetailActivity.class);
        // poster_img is the only extra, forwarded as given.
        intent.putExtra("poster_img", poster_img);
        activity.startActivity(intent);
    }

    /**
     * 跳转设置
     * @param activity
     */
    public static void toMineSetActivity(Activity activity) {
        // Plain launch with no extras or result.
        Intent intent = new Intent(activity, MineSetActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转关于我们
     * @param activity
     */
    public static void toAboutUsActivity(Activity activity) {
        // Plain launch with no extras or result.
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转意见反馈
     * @param activity
     */
    public static void toSuggestionActivity(Activity activity) {
        // Plain launch with no extras or result.
        Intent intent = new Intent(activity, SuggestionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转H5详情
     * @param title
     * @param url
     * @param is_show_title 是否显示标题栏
     */
    public static void toPublicWebActivity(Activity activity, String title, String url, boolean is_show_title) {
        // is_show_title is always set, so a receiver reading it with a default never falls back to
        // that default when launched from here.
        Intent intent = new Intent(activity, PublicWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("is_show_title", is_show_title);
        activity.startActivity(intent);
    }

    /**
     * 跳转银行卡/支付宝
     * @param type
     * @param isIdent 是否认证
     * @param identType 认证途径
     */
    public static void toBindCardWithActivity(Activity activity, int type, boolean isIdent, int identType, int requestCode) {
        // isIdent and identType are sent together even when isIdent is false; the result comes
        // back under requestCode.
        Intent intent = new Intent(activity, BindCardWithActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isIdent", isIdent);
        intent.putExtra("identType", identType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转我的会员
     * @param activity
     * @param requestCode
     */
    public static void toMyMemberActivity(Activity activity, int requestCode) {
        // No extras; only requestCode links the result to this launch.
        Intent intent = new Intent(activity, MyMemberActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转推广必读
     * @param activity
     * @param requestCode
     */
    public static void toPromoteHelpActivity(Activity activity, int requestCode) {
        // Same result-only pattern with no extras.
        Intent intent = new Intent(activity, PromoteHelpActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转举报文章
     * @param activity
     * @param requestCode
     */
    public static void toArticleReportActivity(Activity activity, String articleId, int requestCode) {
        Intent intent = new Intent(activity, ArticleReportActivity.class);
        // The key here is camelCase articleId, while the show and video helpers use article_id;
        // each target must read its own spelling.
        intent.putExtra("articleId", articleId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转视频列表
     * @param activity
     * @param requestCode
     * @param isOnly
     * @param article_id
     */
    public static void toVideoListActivity(Activity activity, String article_id, boolean isOnly, int requestCode) {
        Intent intent = new Intent(activity, VideoListActivity.class);
        // isOnly is a boolean extra that is always set, forwarded with article_id.
        intent.putExtra("article_id", article_id);
        intent.putExtra("isOnly", isOnly);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转我的信息
     * @param activity
     * @param requestCode
     */
    public static void toMineInfoActivity(Activity activity, UserInfoBean userInfoBean, int requestCode) {
        Intent intent = new Intent(activity, MineInfoActivity.class);
        // The bean travels as an Intent extra and is marshalled on launch, so edits made by the
        // next screen do not reach the caller's object; changes can come back only through the
        // result.
        intent.putExtra("userinfo", userInfoBean);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toEditNicknameActivity(Activity activity, String nicknme, int requestCode) {
        Intent intent = new Intent(activity, EditNicknameActivity.class);
        // The parameter nicknme is stored under the key nickname.
        intent.putExtra("nickname", nicknme);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 跳转我的动态
     * @param activity
     * @param requestCode
     */
    public static void toDynamicActivity(Activity activity, int requestCode) {
        // No extras; the result arrives under requestCode.
        Intent intent = new Intent(activity, DynamicActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转h5详情
     * @param activity
     * @param title
     * @param url
     */
    public static void toWebH5Activity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // The request code is fixed at 1, so a caller that also uses 1 for other launches cannot
        // tell them apart in onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 跳转定位
     * @param activity
     * @param requestCode
     */
    public static void toSelectLocActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectLocActivity.class);
        // No extras; the outcome comes back under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 收益统计明细页面
     * @param activity
     * @param fragment
     * @param searchType
     * @param requestCode
     */
    public static void toEarningInfoListActivity(Activity activity, Fragment fragment, int searchType, int requestCode) {
        // activity only builds the intent; fragment launches it, so the result goes to the
        // fragment's onActivityResult under requestCode.
        Intent intent = new Intent(activity, EarningInfoListActivity.class);
        intent.putExtra("searchType", searchType);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转代理商*坊主详情
     * @param activity
     */
    public static void toDealerDetailActivity(Activity activity) {
        // Plain launch with no extras or result.
        Intent intent = new Intent(activity, DealerDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转预估收益
     * @param activity
     * @param cityId
     */
    public static void toEstimatEarnActivity(Activity activity, String cityId) {
        Intent intent = new Intent(activity, EstimatEarnActivity.class);
        // The key is lowercase cityid, whereas toPromoteOrderActivity writes cityId; Bundle keys
        // are case-sensitive, so each screen must read its own spelling.
        intent.putExtra("cityid", cityId);
        activity.startActivity(intent);
    }

    /**
     * 跳转优惠券列表
     * @param activity
     */
    public static void toCouponListActivity(Activity activity) {
        // Plain launch with no extras or result.
        Intent intent = new Intent(activity, CouponListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 购物车页面
     * */
    public static void toShoppingCartActivity (Activity activity){
        // Plain launch with no extras; the caller is not notified when the cart closes.
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        activity.startActivity(intent);
    }
}
