/*
 * Shows one goods item's detail page. On start it reads the goods id, entry type and exchange code
 * from the launching intent and asks the presenter for the detail; the success callback fills the
 * banner, image list, prices, spec label and buy buttons. Later actions all work from that stored
 * bean: the spec dialog leads to ordering or adding to cart, the poster popup first needs a QR
 * code fetched through the presenter, download and poster saving pass through a storage-permission
 * request, and the title share sends a WeChat mini-program card.
 */
package com.zaldedex.tangfentang.ui.activity.home;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.GlobalConfig;
import com.zaldedex.commonlib.utils.BitmapUtil;
import com.zaldedex.commonlib.utils.LocalFileUtil;
import com.zaldedex.commonlib.view.FigureIndicatorView;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.config.FilePathConfig;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.goods.GoodsBannerAdapter;
import com.zaldedex.tangfentang.ui.adapter.home.GoodsDetailImgAdapter;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartNumRep;
import com.zaldedex.tangfentang.ui.dialog.GoodsSpecDialog;
import com.zaldedex.tangfentang.ui.p.GoodsDetailPresenter;
import com.zaldedex.tangfentang.ui.v.GoodsDetailView;
import com.zaldedex.tangfentang.utils.StatisticsUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own MVP view, so the presenter's results arrive here through
 * getGoodsDetailSuccess, getQrcodeImg, addCartSuccess and onError.
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailView,GoodsDetailPresenter> implements GoodsDetailView{

    @BindView(R.id.banner_view)
    BannerViewPager bannerViewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GoodsDetailImgAdapter goodsDetailImgAdapter;
    /**
     * Null until getGoodsDetailSuccess receives a non-null bean; the click handlers that read it
     * return early while it is null.
     */
    private GoodsDetailBean goodsDetailRep;
    /**
     * exchangeCode is only passed on unchanged to the order page and is null when the intent has
     * no such extra.
     */
    private String goodsId,exchangeCode;
    /**
     * Created on the first spec request with the bean current at that moment and then reused;
     * showType switches its mode before each show.
     */
    private GoodsSpecDialog specDialog;
    /**
     * The popup and its content view are inflated and filled once, on the first showPop, and
     * reused afterwards.
     */
    private PopupWindow popupWindow;
    private View popView;
    /**
     * viewBitmap holds the rendered poster, captured on the first save press; qrCodeBitmap is
     * decoded from the server's base64 image, and once it is non-null the poster opens without
     * another request.
     */
    private Bitmap viewBitmap,qrCodeBitmap;
    /**
     * Both storage permissions are requested together, with request code 1 for image download and
     * 2 for poster saving; permissionCallback uses these codes to resume the right action.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @BindView(R.id.tv_shopping_cart_num)
    TextView tv_shopping_cart_num;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rl_title_layout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_desc)
    TextView tv_goods_desc;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_orign_price)
    TextView tv_goods_orign_price;
    @BindView(R.id.tv_to_up_login)
    TextView tv_to_up_login;
    @BindView(R.id.ll_earn_layout)
    LinearLayout ll_earn_layout;
    @BindView(R.id.ll_normal_buy)
    LinearLayout ll_normal_buy;
    @BindView(R.id.tv_buy_cleap)
    TextView tv_buy_cleap;
    @BindView(R.id.tv_share_profit)
    TextView tv_share_profit;

    @BindView(R.id.rl_goods_spec)
    RelativeLayout rl_goods_spec;
    @BindView(R.id.tv_goods_spec)
    TextView tv_goods_spec;

    @BindView(R.id.tv_special_buy)
    TextView tv_special_buy;

    @BindView(R.id.tv_earn_txt)
    TextView tv_earn_txt;
    @BindView(R.id.tv_max_earn)
    TextView tv_max_earn;
    @BindView(R.id.tv_earn)
    TextView tv_earn;
    @BindView(R.id.tv_download)
    TextView tv_download;

    /**
     * Read from the intent with a default of 0 and sent only as the source-page value of the
     * view-goods statistics event.
     */
    private int enterType;

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // The transparent status bar lets content draw beneath it, so the title bar is pushed down
        // by the status bar height to keep its buttons clear.
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT);
        BarUtils.addMarginTopEqualStatusBarHeight(rl_title_layout);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsDetailImgAdapter = new GoodsDetailImgAdapter(this);
        recyclerView.setAdapter(goodsDetailImgAdapter);

        // Shows the app-wide cart count left by earlier screens; a count of 0 uses INVISIBLE so
        // the badge keeps its layout space.
        tv_shopping_cart_num.setText(GlobalConfig.shoppingCartNum+"");
        tv_shopping_cart_num.setVisibility(GlobalConfig.shoppingCartNum == 0?View.INVISIBLE:View.VISIBLE);

        // The strike-through marks the original cost shown next to the selling price.
        tv_goods_orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The banner is configured once here, before any data; setDetailData only calls
        // refreshData on it.
        initBanner();
    }

    @Override
    protected void initData() {
        enterType = getIntent().getIntExtra("enter_type",0);
        goodsId = getIntent().getStringExtra("goods_id");
        exchangeCode = getIntent().getStringExtra("exchange_code");
        // The result arrives in getGoodsDetailSuccess, or in onError with HOME_DATA_CODE when the
        // request fails.
        getPresenter().getGoodsDetail(goodsId);
    }

    /**
     * Reads goodsDetailRep, so it must run after the bean is stored; setDetailData calls it only
     * after getGoodsDetailSuccess has assigned the field.
     */
    private void sellPoint(){
        Map<String,String> map = new HashMap<>();
        map.put(StatisticsUtil.Companion.getSourcePageKey(),enterType+"");
        map.put("GooodsId",goodsId);
        map.put("GooodsPrice",goodsDetailRep.getPrice());
        StatisticsUtil.Companion.onEvent(getContext(),StatisticsUtil.Companion.getVIEWGOODS(),map);
    }

    @Override
    public void onError(int requestId, int code, String msg) {
        super.onError(requestId, code, msg);
        // Only a failed detail request replaces the page with the error view; failed QR code or
        // cart requests leave the page as it is.
        if (requestId == GoodsDetailPresenter.HOME_DATA_CODE){
            showNetErrorView(scrollView);
        }
    }

    @Override
    protected void onNetErrorRefresh() {
        super.onNetErrorRefresh();
        // The retry repeats the detail request with the same goods id taken from the intent.
        getPresenter().getGoodsDetail(goodsId);
    }

    @Override
    public void getGoodsDetailSuccess(GoodsDetailBean goodsDetailRep) {
        // A null bean shows the empty view and leaves the stored bean untouched, so the actions
        // that need it stay inactive.
        if (goodsDetailRep == null){
            showEmptyView(scrollView,true);
            return;
        }
        // Clears an error view left by a previous failed attempt before the data is shown.
        removeErrorView(scrollView);
        this.goodsDetailRep = goodsDetailRep;
        setDetailData(goodsDetailRep);
    }

    @Override
    public void getQrcodeImg(QrcodeImgRep rep) {
        if (rep == null){
            return;
        }
        // Only result 0 is handled; any other value is ignored silently and no poster appears.
        if (rep.getResult() != 0){
            return;
        }
        // If decoding yields null the popup stays closed and the next poster tap requests the QR
        // code again.
        qrCodeBitmap = BitmapUtil.Companion.base64ToBitmap(rep.getInfo().getQrcode_img());
        if (qrCodeBitmap != null){
            showPop();
        }
    }

    @Override
    public void addCartSuccess(BaseBean<CartNumRep> repBaseBean) {
        if (repBaseBean == null){
            return;
        }
        // Only SUCCESS_CODE counts; the new count is written to both the badge and GlobalConfig,
        // so screens that read the shared value see it too.
        if (repBaseBean.getCode() != BaseObserver.SUCCESS_CODE){
            return;
        }
        tv_shopping_cart_num.setText(repBaseBean.getData().getCount() + "");
        GlobalConfig.shoppingCartNum = repBaseBean.getData().getCount();
        tv_shopping_cart_num.setVisibility(GlobalConfig.shoppingCartNum == 0?View.INVISIBLE:View.VISIBLE);
    }

    private void setDetailData(GoodsDetailBean goodsDetailRep){
        sellPoint();
        // Detail images are replaced only by a non-empty list, so an empty or missing list keeps
        // whatever the adapter held before.
        bannerViewPager.refreshData(goodsDetailRep.getGoods_carousel_imgs());
        if (goodsDetailRep.getGoods_detail_imgs() != null && goodsDetailRep.getGoods_detail_imgs().size() >0){
            goodsDetailImgAdapter.setNewData(goodsDetailRep.getGoods_detail_imgs());
        }
        tv_goods_name.setText(goodsDetailRep.getGoods_name());
        tv_goods_desc.setText(goodsDetailRep.getGoods_desc());
        // Price and cost share the same R.string.price format, each filled with the server's
        // string value.
        tv_goods_price.setText(String.format(getResources().getString(R.string.price),goodsDetailRep.getPrice()));
        tv_goods_orign_price.setText(String.format(getResources().getString(R.string.price),goodsDetailRep.getCost()));

        // The login prompt and the earnings layout are always hidden here, whatever the data says.
        tv_to_up_login.setVisibility(View.GONE);
        ll_earn_layout.setVisibility(View.GONE);

        // The first spec's label is shown as the default until a choice in the spec dialog
        // overwrites it.
        if (goodsDetailRep.getSpecs() != null && goodsDetailRep.getSpecs().size() > 0){
            tv_goods_spec.setText("规格："+goodsDetailRep.getSpecs().get(0).norms);
        }

        // Category platform "4" swaps the normal buy row for the single special buy button; the
        // same value makes the spec row open the dialog in type 1 instead of type 3.
        if ("4".equals(goodsDetailRep.getCategory_platform())) {
            ll_normal_buy.setVisibility(View.GONE);
            tv_special_buy.setVisibility(View.VISIBLE);
        }else {
            ll_normal_buy.setVisibility(View.VISIBLE);
            tv_special_buy.setVisibility(View.GONE);
        }

        // Each earnings label is set only when its value is non-empty and parses above zero; for
        // example share_eran_money "3.50" shows "赚 ¥3.50", while "0" leaves that label in its
        // layout state.
        if (goodsDetailRep.getEarn_money() != null){
            if (!TextUtils.isEmpty(goodsDetailRep.getEarn_money().share_eran_money)
                    && Float.parseFloat(goodsDetailRep.getEarn_money().share_eran_money)>0.0f){
                tv_share_profit.setVisibility(View.VISIBLE);
                tv_share_profit.setText("赚 ¥"+goodsDetailRep.getEarn_money().share_eran_money);
            }
            if (!TextUtils.isEmpty(goodsDetailRep.getEarn_money().save_money)
                    && Float.parseFloat(goodsDetailRep.getEarn_money().save_money)>0.0f){
                tv_buy_cleap.setVisibility(View.VISIBLE);
                tv_buy_cleap.setText("省 ¥"+goodsDetailRep.getEarn_money().save_money);
            }
        }
    }

    private void initBanner(){
        FigureIndicatorView indicatorView = new FigureIndicatorView(getContext());
        indicatorView.setRadius(getResources().getDimensionPixelOffset(R.dimen.dp_15));
        indicatorView.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_13));
        indicatorView.setBackgroundColor(Color.parseColor("#aacdcbcc"));
        // Pages slide over 600 ms and auto-advance every 3000 ms, with the figure indicator built
        // above showing the page position.
        bannerViewPager.setScrollDuration(600)
                .setInterval(3000)
                .setIndicatorSlideMode(0)
                .setIndicatorGravity(4)
                .setIndicatorView(indicatorView)
                .setAdapter(new GoodsBannerAdapter()).create();
    }

    @OnClick({R.id.iv_back,R.id.ll_add_shopping_cart,R.id.ll_buy,R.id.rl_goods_spec
            ,R.id.iv_title_share,R.id.tv_poster,R.id.tv_special_buy,R.id.cl_shopping_cart,R.id.tv_download})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_shopping_cart:
                // The cart page needs a login; guests are routed to login with request value 1.
                if (!SPCacheUtils.isLogin()){
                    RouteUtil.toLoginActivity(this,1);
                }else {
                    RouteUtil.toShoppingCartActivity(this);
                }
                break;
            case R.id.ll_add_shopping_cart:
            // All three buttons log the buy-now event, even for guests, before the login check;
            // add-to-cart opens the dialog in type 2, the two buy buttons in type 1.
            case R.id.ll_buy:
            case R.id.tv_special_buy:
                StatisticsUtil.Companion.onEvent(getContext(),StatisticsUtil.Companion.getGOODSDETAILS_BUYNOW(),null);
                if (!SPCacheUtils.isLogin()){
                    RouteUtil.toLoginActivity(this,1);
                }else {
                    int type =  1;
                    if (view.getId() == R.id.ll_add_shopping_cart){
                        type = 2;
                    }
                    showGoodsSpecDialog(type);
                }
                break;
            case R.id.rl_goods_spec:
                StatisticsUtil.Companion.onEvent(getContext(),StatisticsUtil.Companion.getGOODSDETAILS_SELECTSPECS(),null);
                // With a null bean this still calls with type 3, and showGoodsSpecDialog then
                // returns without showing anything.
                if (goodsDetailRep != null && "4".equals(goodsDetailRep.getCategory_platform())) {
                    showGoodsSpecDialog(1);
                }else {
                    showGoodsSpecDialog(3);
                }

                break;
            case R.id.iv_title_share:
                shareWxApp();
                break;
            case R.id.tv_poster:
                if (goodsDetailRep == null){
                    return;
                }
                // The first poster tap only fetches the QR code and the popup opens from
                // getQrcodeImg; later taps reuse the cached bitmap and open it at once.
                if (qrCodeBitmap == null){
                    getPresenter().qrcodeImg(goodsDetailRep.getGoods_id());
                    return;
                }
                showPop();
                break;
            case R.id.tv_download:
                // Downloading needs the carousel list, because that is what is handed to the
                // presenter.
                if (goodsDetailRep == null || goodsDetailRep.getGoods_carousel_imgs() == null){
                    return;
                }
                downLoadImg();
                break;
        }
    }

    private void showGoodsSpecDialog(int type){
        if (goodsDetailRep == null){
            return;
        }
        // The dialog receives the bean when created; its listener reads the activity's fields at
        // callback time.
        if (specDialog == null){
            specDialog =  new GoodsSpecDialog(this,goodsDetailRep, new GoodsSpecDialog.OnBuyClickListener() {
                @Override
                public void onCompet(GoodsDetailBean.GoodsDetailSpecsBean bean, int num) {
                    StatisticsUtil.Companion.onEvent(getContext(),StatisticsUtil.Companion.getGOODSDETAILS_CONFIRMGOODS(),null);
                    // Confirming closes the dialog, shows the chosen spec on the page, then either
                    // routes a guest to login or opens order placement with the bean, spec,
                    // quantity and exchange code.
                    specDialog.dismiss();
                    tv_goods_spec.setText("规格："+bean.norms);
                    if (!SPCacheUtils.isLogin()){
                        RouteUtil.toLoginActivity(GoodsDetailActivity.this,1);
                    }else {
                        RouteUtil.toPlaceOrderActivity(GoodsDetailActivity.this,goodsDetailRep,bean,num,exchangeCode,1);
                    }
                }

                @Override
                public void onAddCart(GoodsDetailBean.GoodsDetailSpecsBean bean, int num) {
                    specDialog.dismiss();
                    tv_goods_spec.setText("规格："+bean.norms);
                    if (!SPCacheUtils.isLogin()){
                        RouteUtil.toLoginActivity(GoodsDetailActivity.this,1);
                    }else {
                        // Sends the chosen spec id and quantity; the new cart count comes back
                        // through addCartSuccess.
                        getPresenter().addCart(bean.goods_specs_id,num);
                    }
                }
            });
        }
        specDialog.showType(type);
        specDialog.show();
    }

    private void downLoadImg(){
        // Without both permissions the request uses code 1, and the granted callback calls this
        // method again to start the download.
        if (!EasyPermissions.hasPermissions(this,permissions)){
            EasyPermissions.requestPermissions(this,"请打开相关权限设置，否则下载可能无法使用", 1,permissions);
        }else {
            getPresenter().downloadImg(this,goodsDetailRep.getGoods_carousel_imgs());
            // The toast appears as soon as the download is handed to the presenter, not when it
            // finishes.
            ToastUtils.showShort("后台下载中，请相册查看");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch it to permissionCallback with the
        // original request code.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults, permissionCallback);
    }

    EasyPermissions.PermissionCallbacks permissionCallback = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Called for a partial grant too, when downLoadImg would only ask again.
            if (requestCode == 1 && EasyPermissions.hasPermissions(GoodsDetailActivity.this, permissions)){
                downLoadImg();
            }else if (requestCode == 2){
                // Code 2 comes from the poster save button, which has already captured viewBitmap
                // before asking.
                savePosterBitmap();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        }
    };

    private void showPop(){
        // Texts and images are filled from the bean only while the popup is being built; later
        // calls just show the existing popup.
        if(popupWindow == null){
            popView = LayoutInflater.from(this).inflate(R.layout.layout_pop_goods_detail_view,null);
            ImageView closeView = popView.findViewById(R.id.iv_close);
            ConstraintLayout cl_poster = popView.findViewById(R.id.cl_poster);

            ImageView posterImageView = popView.findViewById(R.id.iv_poster_img);
            TextView goodsNameView = popView.findViewById(R.id.tv_poster_goods_name);
            TextView goodsDescView = popView.findViewById(R.id.tv_poster_goods_desc);
            TextView goodsPriceView = popView.findViewById(R.id.tv_poster_goods_price);
            TextView userNameView = popView.findViewById(R.id.tv_poster_user_name);
            ImageView headView = popView.findViewById(R.id.iv_poster_head);
            ImageView qrCodeView = popView.findViewById(R.id.iv_poster_qrcode);

            Button button = popView.findViewById(R.id.btn_save);
            // The first carousel image, when present, becomes the poster picture.
            if (goodsDetailRep.getGoods_carousel_imgs() != null && goodsDetailRep.getGoods_carousel_imgs().size() >0){
                ImageLoaderUtil.getInstance().load(this,posterImageView,goodsDetailRep.getGoods_carousel_imgs().get(0));
            }
            goodsNameView.setText(goodsDetailRep.getGoods_name());
            goodsDescView.setText(goodsDetailRep.getGoods_desc());
            goodsPriceView.setText("¥"+goodsDetailRep.getPrice());
            userNameView.setText(goodsDetailRep.getUser_nickname());
            ImageLoaderUtil.getInstance().load(this,headView,goodsDetailRep.getHead_image());

            //加载二维码
            qrCodeView.setImageBitmap(qrCodeBitmap);


            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The poster layout is rendered to a bitmap on the first save press and the
                    // same bitmap is reused for later saves.
                    if (viewBitmap == null){
                        viewBitmap = BitmapUtil.Companion.viewToBitmap(GoodsDetailActivity.this,cl_poster,1);
                    }
                    if (!EasyPermissions.hasPermissions(GoodsDetailActivity.this,permissions)){
                        EasyPermissions.requestPermissions(GoodsDetailActivity.this,"请打开相关权限设置，否则下载可能无法使用", 2,permissions);
                    }else {
                        savePosterBitmap();
                    }
                }
            });

            // A full-screen, focusable popup takes touches and keys while open; with clipping
            // disabled it may extend beyond the screen bounds.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setFocusable(true);
            popupWindow.setClippingEnabled(false);
            popupWindow.setAnimationStyle(R.style.CustomDialogStyle);
        }
        // Anchored to the bottom and raised by the navigation bar height so it sits above that
        // bar.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, BarUtils.getNavBarHeight());
    }

    private void savePosterBitmap(){
        // The millisecond timestamp name gives each save a new file in the app's image directory,
        // which is then handed to sendFileToPublic.
        File file = LocalFileUtil.Companion.bitmapSaveFile(viewBitmap, FilePathConfig.Companion.getImagePath(), System.currentTimeMillis() + ".jpg");
        LocalFileUtil.Companion.sendFileToPublic(GoodsDetailActivity.this, file);
        // The success toast and dismissal happen without checking the returned file.
        ToastUtils.showShort("保存成功，请相册查看");
        popupWindow.dismiss();
    }

    /**
     * Shows a progress dialog when sharing starts and hides it on success, failure or cancel
     * alike.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showDialog();
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideDialog();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideDialog();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideDialog();
        }
    };

    public void shareWxApp(){
        // Login is required because the shared link carries the user's invitation code.
        if (!SPCacheUtils.isLogin()){
            RouteUtil.toLoginActivity(GoodsDetailActivity.this,1);
            return;
        }
        if (goodsDetailRep == null){
            return;
        }
        // The link carries the invitation code as ic and the goods id as id; the same string
        // serves as both the card's page URL and its mini-program path.
        String url = "/pages/main/detail/index?ic="+SPCacheUtils.getUserInfo().getInvitation_code()+"&id="+goodsDetailRep.getGoods_id()+"&sp=14";
        UMMin umin = new UMMin(url);
        // 小程序消息封面图片
        umin.setThumb(new UMImage(this, goodsDetailRep.getGoods_img()));
        // 小程序消息title
        umin.setTitle(goodsDetailRep.getGoods_name());
        // 小程序消息描述
        umin.setDescription(goodsDetailRep.getGoods_desc());
        //小程序页面路径
        umin.setPath(url);
        // 小程序原始id
        umin.setUserName("gh_000000000000");
        // Sends the card to WeChat, with shareListener handling the progress dialog.
        new ShareAction(this)
                .withMedia(umin)
                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .setCallback(shareListener)//回调监听器
                .share();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_goods_detail_view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is requested on each resume, but only when logged in; guests keep the
        // value shown from GlobalConfig in initView.
        if (SPCacheUtils.isLogin()){
            getPresenter().getCartNum();
        }
    }
}
