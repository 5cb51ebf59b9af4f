/*
 * Declares the backend endpoints as a Retrofit service interface, covering accounts, home and
 * article content, follows and social actions, addresses, earnings, bank cards and withdrawals,
 * goods, cart, orders and after-sales, video upload and lists, comments and reports. Every method
 * except downloadFile is a POST whose result is an RxJava Observable of BaseBean, some with a
 * payload type argument and some raw. Requests send a caller-built RequestBody, multipart parts,
 * or no body at all. ApiConfig turns this interface into the working proxy, so each method only
 * declares the request shape.
 */
package com.zaldedex.tangfentang.http;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleImageUploadAuthInfo;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleVideoUploadAuthInfo;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.citypicker.bean.ProvinceBean;
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendRep;
import com.zaldedex.tangfentang.ui.bean.circle.CircleRecommendRep;
import com.zaldedex.tangfentang.ui.bean.circle.ShowDetailRep;
import com.zaldedex.tangfentang.ui.bean.home.CheckVersionBean;
import com.zaldedex.tangfentang.ui.bean.home.ClassifyArticleRep;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.bean.home.HomePageRep;
import com.zaldedex.tangfentang.ui.bean.home.InitConfigureRep;
import com.zaldedex.tangfentang.ui.bean.home.NoticeBean;
import com.zaldedex.tangfentang.ui.bean.member.MemberVipRep;
import com.zaldedex.tangfentang.ui.bean.member.MyMemberVipRep;
import com.zaldedex.tangfentang.ui.bean.member.PromoteHelpRep;
import com.zaldedex.tangfentang.ui.bean.my.AddAddressRep;
import com.zaldedex.tangfentang.ui.bean.my.BankCardInfoBean;
import com.zaldedex.tangfentang.ui.bean.my.BankCardMatchRep;
import com.zaldedex.tangfentang.ui.bean.my.BindBankCardRep;
import com.zaldedex.tangfentang.ui.bean.my.CashRecordRep;
import com.zaldedex.tangfentang.ui.bean.my.DealerDetailRep;
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoListRep;
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoRep;
import com.zaldedex.tangfentang.ui.bean.my.EstimatEarnRep;
import com.zaldedex.tangfentang.ui.bean.my.FansListRep;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicRep;
import com.zaldedex.tangfentang.ui.bean.my.MineFansListRep;
import com.zaldedex.tangfentang.ui.bean.my.MineNotesRep;
import com.zaldedex.tangfentang.ui.bean.my.OtherUserInfoRep;
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep;
import com.zaldedex.tangfentang.ui.bean.my.UserCenterRep;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;
import com.zaldedex.tangfentang.ui.bean.order.AfterOrderInfoBean;
import com.zaldedex.tangfentang.ui.bean.order.ApplyRefundRep;
import com.zaldedex.tangfentang.ui.bean.order.CheckOrderPayRep;
import com.zaldedex.tangfentang.ui.bean.order.ConfirmTakeRep;
import com.zaldedex.tangfentang.ui.bean.order.CreateOrderRep;
import com.zaldedex.tangfentang.ui.bean.order.OrderInfoBean;
import com.zaldedex.tangfentang.ui.bean.order.OrderListRep;
import com.zaldedex.tangfentang.ui.bean.order.PromoteOrderRep;
import com.zaldedex.tangfentang.ui.bean.order.RefundOrderListRep;
import com.zaldedex.tangfentang.ui.bean.order.RefundReasonRep;
import com.zaldedex.tangfentang.ui.bean.order.UploadImgRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartNumRep;
import com.zaldedex.tangfentang.ui.bean.shops.CouponListRep;
import com.zaldedex.tangfentang.ui.bean.video.CommentLIstRep;
import com.zaldedex.tangfentang.ui.bean.video.VideoListRep;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiServer {

    String DOWN_URL_KEY = "url_name:down";//下载文件使用

    /**
     * 用户 --------------------------------------------------------------------
     **/
    @POST("/home/Version/AppVersion")
    Observable<BaseBean<CheckVersionBean>> appVersion(@Body RequestBody body);//应用版本信息

    @POST("/home/user/init_configure")//获取用户基本配置
    Observable<BaseBean<InitConfigureRep>> initConfigure();

    /**
     * A raw BaseBean has no type argument, so only the wrapper is parsed and no payload class is
     * bound; callers read the outcome from the wrapper alone.
     */
    @POST("/home/user/forget_pass")//忘记密码
    Observable<BaseBean> forgetPsd(@Body RequestBody body);

    /**
     * Shares LoginUserInfo with register and login, so one handler can process all three
     * responses.
     */
    @POST("/home/user/bind_wx_tel")//绑定手机号
    Observable<BaseBean<LoginUserInfo>> bindWxTel(@Body RequestBody body);

    @POST("/home/user/get_register_status")//获取用户状态
    Observable<BaseBean> phoneIsRegister(@Body RequestBody body);

    /**
     * Typed payload GetVerCodeRep, while checking the code below returns only the raw wrapper.
     */
    @POST("/home/user/get_code")//获取验证码
    Observable<BaseBean<GetVerCodeRep>> getVerCode(@Body RequestBody body);

    @POST("/home/user/verify_tel_verify_code")//验证手机验证码
    Observable<BaseBean> checkVerifyCode(@Body RequestBody body);

    @POST("/home/user/user_register")//注册
    Observable<BaseBean<LoginUserInfo>> register(@Body RequestBody body);

    /* 首页模块 ----- - ----*/

    @POST("/home/Shopindex/firstPageTwo")//获取首页
    Observable<BaseBean<HomePageRep>> getHomePage();

    /**
     * HomeGoodsRep is also the payload of getCouponGoodsList, so both goods lists parse into the
     * same shape.
     */
    @POST("/home/Shopindex/goodList")//猜你喜欢商品列表
    Observable<BaseBean<HomeGoodsRep>> getHomeGoodsList(@Body RequestBody body);

    @POST("/home/Goodthing/specialContent")//分类文章
    Observable<BaseBean<ClassifyArticleRep>> getClassifyArticle(@Body RequestBody body);

    @POST("/home/Goodthing/specialList")//推荐文章
    Observable<BaseBean<CircleRecommendRep>> specialList(@Body RequestBody body);

    /**
     * articleInfo and goodArticleInfo hit different paths but both parse into ShowDetailRep.
     */
    @POST("/home/Sugarshow/articleInfo") //糖吧或者圈子 文章详情
    Observable<BaseBean<ShowDetailRep>> articleInfo(@Body RequestBody body);

    @POST("/home/Goodthing/goodArticleInfo")//好物文章详情
    Observable<BaseBean<ShowDetailRep>> goodArticleInfo(@Body RequestBody body);

    @POST("/home/content/article")//圈子文章
    Observable<BaseBean<CircleFriendRep>> article(@Body RequestBody body);


    /* 我的模块 ----- - ----*/
    @POST("/home/center/un_follow")//取消关注
    Observable<BaseBean> cancelFollowUser(@Body RequestBody body);

    /**
     * Paired with cancelFollowUser; both return only the raw wrapper.
     */
    @POST("/home/center/create_new_follow")//关注
    Observable<BaseBean> followUser(@Body RequestBody body);

    /**
     * The response is parsed as BindBankCardRep, the same payload type used by bindBankCard and
     * withdrawals.
     */
    @POST("/home/center/edit_info")//更新个人信息
    Observable<BaseBean<BindBankCardRep>> editInfo(@Body RequestBody body);

    @POST("/home/goods/add_receive_good_address")//添加地址
    Observable<BaseBean<AddAddressRep>> addAddress(@Body RequestBody body);

    /**
     * No request body; the payload is bound to a List<AddressInfoBean> using the generic type
     * Retrofit reads from the method signature.
     */
    @POST("/home/goods/get_total_address")//获取地址列表
    Observable<BaseBean<List<AddressInfoBean>>> getAddressList();

    @POST("/home/goods/get_default_address")//获取默认地址
    Observable<BaseBean<AddressInfoBean>> getDefaultAddr(@Body RequestBody requestBody);

    @POST("/home/goods/set_default_receive_good_address")//设置默认地址
    Observable<BaseBean> setDefaultAddress(@Body RequestBody requestBody);

    @POST("/home/goods/edit_receive_good_address")//编辑地址信息
    Observable<BaseBean> editAddress(@Body RequestBody body);

    @POST("/home/goods/del_receive_good_address")//删除地址信息
    Observable<BaseBean> delAddress(@Body RequestBody body);

    /**
     * The parameter is named map but is a single RequestBody; getFollowList reuses the
     * MineFansListRep payload.
     */
    @POST("/home/center/my_follower_list")//获取我的粉丝列表
    Observable<BaseBean<MineFansListRep>> getFansList(@Body RequestBody map);

    @POST("/home/Center/otherPeopleTwo")//获取其他用户信息
    Observable<BaseBean<OtherUserInfoRep>> getOtherUserInfo(@Body RequestBody body);

    @POST("/home/Useroperation/myMessageList")//获取我的动态
    Observable<BaseBean<MineDynamicRep>> myMessageList(@Body RequestBody body);

    @POST("/home/Useroperation/myList")//获取我的笔记列表
    Observable<BaseBean<MineNotesRep>> getNotesList(@Body RequestBody body);

    @Multipart
    @POST("/home/Sugarshow/addSugarArticle")//发送糖吧需求
    Observable<BaseBean> addSugarArticle(@PartMap Map<String, RequestBody> partMaps, @Part List<MultipartBody.Part> files);

    /**
     * createUploadVideo and refreshUploadVideo both return LittleVideoUploadAuthInfo, so a
     * refreshed credential arrives in the same shape as the first.
     */
    @POST("/home/Mv/createUploadVideo") //获取视频上传凭证
    Observable<BaseBean<LittleVideoUploadAuthInfo>> createUploadVideo(@Body RequestBody body);

    @POST("/home/Mv/refreshUploadVideo") //UploadAuth过期刷新上传凭证
    Observable<BaseBean<LittleVideoUploadAuthInfo>> refreshUploadVideo(@Body RequestBody body);

    /**
     * Overload of the multipart method on the same path; Java selects it when a single RequestBody
     * is passed, and that body's own content type is sent.
     */
    @POST("/home/Sugarshow/addSugarArticle")//发送糖吧需求
    Observable<BaseBean> addSugarArticle(@Body RequestBody body);

    /**
     * scrollVideoList and showVideoList share the VideoListRep payload.
     */
    @POST("/home/Mv/up_scroll_video_list")//获取推荐用户视频
    Observable<BaseBean<VideoListRep>> scrollVideoList(@Body RequestBody body);


    @POST("/home/Mv/show_video_list")//获取用户视频
    Observable<BaseBean<VideoListRep>> showVideoList(@Body RequestBody body);

    @POST("/home/Mv/createUploadImage")//获取图片上传凭证
    Observable<BaseBean<LittleImageUploadAuthInfo>> createUploadImage(@Body RequestBody body);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);


    /*我的模块*/
    @POST("/home/users/myFans")//我的粉丝
    Observable<BaseBean<FansListRep>> myFans(@Body RequestBody map);

    /*我的模块*/
    @POST("/home/users/earningDetails")//收益明细
    Observable<BaseBean<EarnInfoRep>> earningDetails(@Body RequestBody map);

    @POST("/home/center/personal_center")//获取用户个人中心信息
    Observable<BaseBean<UserCenterRep>> personalCenter();

    @POST("/home/users/bankMatch") //查找银行卡信息
    Observable<BaseBean<BankCardMatchRep>> bankMatch(@Body RequestBody map);

    @POST("/home/users/bindBankCard")//绑定银行卡
    Observable<BaseBean<BindBankCardRep>> bindBankCard(@Body RequestBody map);

    @POST("/home/agentpop/agentUserData")//经销商详情
    Observable<BaseBean<DealerDetailRep>> agentUserData();

    @POST("/home/Qrcode/qrcodeImg")//我的二维码
    Observable<BaseBean<QrcodeImgRep>> qrcodeImg(@Body RequestBody map);

    @POST("/home/Goods/saveWeixin")//保存微信二维码
    Observable<BaseBean> saveWeixin(@Body RequestBody map);

    @POST("/home/Orders/getOrderWithAwardDealerByAgentId")//获取预估收益订单
    Observable<BaseBean<EstimatEarnRep>> getEstimatEarnList(@Body RequestBody map);

    @POST("/home/vip/promotionHelp")//代销帮助
    Observable<BaseBean<PromoteHelpRep>> promotionHelp();

    @POST("/home/center/my_followering_list")//我的关注
    Observable<BaseBean<MineFansListRep>> getFollowList(@Body RequestBody map);

    @POST("/home/vip/index")//进入会员中心
    Observable<BaseBean<MemberVipRep>> vipIndex(@Body RequestBody map);

    /**
     * No body and a raw wrapper result: the call carries nothing from the caller and returns no
     * typed payload.
     */
    @POST("/home/vip/upgrade")//升级
    Observable<BaseBean> vipUpgrade();

    @POST("/home/users/userWithdrawals")//提现
    Observable<BaseBean<BindBankCardRep>> withdrawals(@Body RequestBody map);

    @POST("/home/users/getBindBankRecord")//获取银行卡绑定信息
    Observable<BaseBean<BankCardInfoBean>> getBindBankRecord();

    /**
     * ProvinceBean comes from the common library's city picker package, so the area list parses
     * straight into the type that picker uses.
     */
    @POST("/home/goods/get_all_area")//获取省市区
    Observable<BaseBean<List<ProvinceBean>>> getAllArea();

    @POST("/home/users/withdrawalsRecords")//提现记录
    Observable<BaseBean<CashRecordRep>> withdrawalsRecords(@Body RequestBody map);

    /**
     * EarnInfoListRep here is a separate payload class from the EarnInfoRep returned by
     * earningDetails.
     */
    @POST("/home/Orders/getOrderAwardList")//提现详情
    Observable<BaseBean<EarnInfoListRep>> getOrderAwardList(@Body RequestBody map);

    @POST("/home/vip/myEarningsTwo")//我的收益
    Observable<BaseBean<MyMemberVipRep>> myEarnings();

    @POST("/home/Orders/getOrderPopListByUserId")//代销订单列表
    Observable<BaseBean<PromoteOrderRep>> getPromoteOrderList(@Body RequestBody bodyMap);

    @POST("/home/Sugarshow/shareCount")
    Observable<BaseBean> shareCount(@Body RequestBody body);//糖吧分享

    @POST("/home/Sugarshow/sugarNotice")
    Observable<BaseBean<NoticeBean>> sugarNotice();//获取糖吧通知


    /**
     * 商品模块 --------------------------------------------------------------------
     **/

    @POST("/home/goods_category/goodDetails")//商品详情
    Observable<BaseBean<GoodsDetailBean>> getGoodsDetail(@Body RequestBody body);

    /**
     * The collect, praise, dislike, comment and block actions below all return the raw wrapper, so
     * callers get no typed data back.
     */
    @POST("/home/Useroperation/addCollect")//收藏
    Observable<BaseBean> addCollect(@Body RequestBody body);

    @POST("/home/Useroperation/cancelCollect")//取消收藏
    Observable<BaseBean> cancelCollect(@Body RequestBody body);

    @POST("/home/Useroperation/cancelPraise")//取消点赞
    Observable<BaseBean> cancelPraise(@Body RequestBody body);

    @POST("/home/Useroperation/dislikeArticle")//不喜欢
    Observable<BaseBean> dislikeArticle(@Body RequestBody body);

    @POST("/home/Useroperation/userPraise")//点赞文章
    Observable<BaseBean> userPraise(@Body RequestBody body);

    @POST("/home/Useroperation/commentPraise")//点赞评论
    Observable<BaseBean> commentPraise(@Body RequestBody body);

    @POST("/home/Useroperation/cancelReplyPraise")//取消点赞评论
    Observable<BaseBean> cancelReplyPraise(@Body RequestBody body);

    @POST("/home/Useroperation/addArticleComment")//评论
    Observable<BaseBean> addArticleComment(@Body RequestBody body);

    @POST("/home/Useroperation/userBlack")//拉黑
    Observable<BaseBean> pullBlack(@Body RequestBody body);

    @POST("/home/Useroperation/userCancleBlack")//取消拉黑
    Observable<BaseBean> cancelPullBlack(@Body RequestBody body);


    @Multipart
    @POST("/home/common/imagesUpload")//图片上传
    Observable<BaseBean<UploadImgRep>> imagesUpload(@PartMap Map<String, RequestBody> partMaps, @Part List<MultipartBody.Part> files);

    @Multipart
    @POST("/home/center/update_head")//修改用户头像
    Observable<BaseBean> updateImageHeader(@PartMap Map<String, RequestBody> partMaps, @Part MultipartBody.Part file);

    @POST("/home/user/login")//登录
    Observable<BaseBean<LoginUserInfo>> login(@Body RequestBody body);

    /**
     * CouponListRep is also returned by getUseCouponList, so the coupon list and the coupons
     * usable for an order share one shape.
     */
    @POST("/home/users/getUserCouponListByUserId")//优惠券
    Observable<BaseBean<CouponListRep>> getCouponList(@Body RequestBody map);

    @POST("/home/Activity/couponGoodList")//领取了优惠券的商品列表
    Observable<BaseBean<HomeGoodsRep>> getCouponGoodsList(@Body RequestBody map);

    //----------------------------------------------------------------
    @POST("/home/shopCart/getShopCartListByUserId")
    Observable<BaseBean<CartGoodsRep>> getCartList(@Body RequestBody body);//购物车商品列表

    /**
     * No body; addCart also returns CartNumRep, so the count after adding arrives in the same
     * shape as this lookup.
     */
    @POST("/home/shopCart/getShopCartCount")
    Observable<BaseBean<CartNumRep>> getCartNum();//获取购物车商品数量

    @POST("/home/shopCart/delShopCartByIds")
    Observable<BaseBean> delShopCart(@Body RequestBody body);//购物车删除

    //----------------------------------------------------------------
    @POST("/home/shopCart/addSkuShopCart")
    Observable<BaseBean<CartNumRep>> addCart(@Body RequestBody body);//添加商品到购物车

    @POST("/home/shopCart/editNumShopCartById")
    Observable<BaseBean> editShoppingCartNum(@Body RequestBody body);//修改购物车商品数量

    @POST("/home/orders/getUserCouponListByOrder")
    Observable<BaseBean<CouponListRep>> getUseCouponList(@Body RequestBody body);//获取当前订单可用优惠券

    //----------------------------------------------------------------
    @POST("/home/orders/makeOrder") //提交订单
    Observable<BaseBean<CreateOrderRep>> makeOrder(@Body RequestBody body);

    @POST("/home/orders/checkPay") //确认支付
    Observable<BaseBean<CheckOrderPayRep>> checkPay(@Body RequestBody body);

    /**
     * ordersList and refundOrderList post to the same path; only the request body the caller
     * builds differs, and the response is parsed as OrderListRep here.
     */
    @POST("/home/orders/ordersListTwo") //订单列表
    Observable<BaseBean<OrderListRep>> ordersList(@Body RequestBody body);

    /**
     * Same path as ordersList but parsed as RefundOrderListRep; callers must send the body
     * matching this list, since the response class is fixed by the method, not by what the server
     * returns.
     */
    @POST("/home/orders/ordersListTwo") //售后申请列表
    Observable<BaseBean<RefundOrderListRep>> refundOrderList(@Body RequestBody body);

    @POST("/home/orders/applyForRefund") //订单申请售后
    Observable<BaseBean<ApplyRefundRep>> applyForRefund(@Body RequestBody body);

    /**
     * No body is sent, so the reasons returned are not tied to a particular order by this request.
     */
    @POST("/home/orders/refundReason") //获取申请售后原因
    Observable<BaseBean<RefundReasonRep>> refundReason();

    /**
     * confirmReceipt, orderDetails and afterSalesDetails each take a caller-built body and return
     * the typed payloads ConfirmTakeRep, OrderInfoBean and AfterOrderInfoBean.
     */
    @POST("/home/orders/confirmReceipt")
    Observable<BaseBean<ConfirmTakeRep>> confirmReceipt(@Body RequestBody body);

    @POST("/home/orders/orderDetailsTwo")
    Observable<BaseBean<OrderInfoBean>> orderDetails(@Body RequestBody body);

    @POST("/home/orders/afterSalesDetails")
    Observable<BaseBean<AfterOrderInfoBean>> afterSalesDetails(@Body RequestBody body);



    /**
     * 视频 --------------------------------------------------------------------
     **/

    @POST("/home/Sugarshow/user_comment_list")
    Observable<BaseBean<CommentLIstRep>> commentList(@Body RequestBody map);//评论列表


    /**
     * 举报 --------------------------------------------------------------------
     **/

    @POST("/home/Useroperation/userFeedback")
    Observable<BaseBean> commitSuggestion(@Body RequestBody body);//意见反馈

    /**
     * Report and feedback share the raw wrapper result; the parameter named map is a single
     * RequestBody, like the others with that name.
     */
    @POST("/home/Useroperation/userReport")
    Observable<BaseBean> articleReport(@Body RequestBody map);//举报


}
