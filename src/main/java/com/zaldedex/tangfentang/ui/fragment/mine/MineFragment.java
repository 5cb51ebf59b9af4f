/*
 * Shows the user-center screen inside MainActivity's tab host: it asks MinePresenter for
 * user-center data, and the presenter's callbacks, getMineUserData or onError, either fill the
 * bound views or show an empty or network-error view over refreshLayout. Data is requested on
 * initData, on resume while tab index 4 is current, on becoming visible, on pull-to-refresh and on
 * error retry. The last usable response is kept in userCenterRep so click handlers can read
 * bank-binding, withdrawal and profile info. Most other clicks only route to other activities, and
 * the earnings screens are opened for a result so they can send the host back to tab 0.
 */
package com.zaldedex.tangfentang.ui.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.commonlib.widget.imageloader.inter.OnLoadBitmapListener;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.bean.my.UserCenterRep;
import com.zaldedex.tangfentang.ui.p.MinePresenter;
import com.zaldedex.tangfentang.ui.v.MineView;

import java.util.Objects;

/**
 * Implements MineView so that MinePresenter can report back through getMineUserData and onError.
 */
public class MineFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {

    @BindView(R.id.myHeader)
    RoundedImageView iv_head;

    @BindView(R.id.nickname)
    TextView nickname;

    @BindView(R.id.iv_user_ident)
    ImageView iv_user_ident;

    @BindView(R.id.tv_user_ident)
    TextView tv_user_ident;

    @BindView(R.id.num_fensi)
    TextView num_fensi;

    @BindView(R.id.num_guanzhu)
    TextView num_guanzhu;

    @BindView(R.id.num_note)
    TextView num_note;

    @BindView(R.id.num_dongtai)
    TextView num_dongtai;

    @BindView(R.id.num_coupon)
    TextView num_coupon;

    @BindView(R.id.tv_total_cash_desc)
    TextView tv_total_cash_desc;

    @BindView(R.id.tv_total_cash_money)
    TextView tv_total_cash_money;

    @BindView(R.id.tv_cash_desc)
    TextView tv_cash_desc;

    @BindView(R.id.tv_cash_money)
    TextView tv_cash_money;

    @BindView(R.id.tv_wait_send_msg)
    TextView tv_wait_send_msg;

    @BindView(R.id.tv_wait_get_msg)
    TextView tv_wait_get_msg;

    @BindView(R.id.tv_wait_refund_msg)
    TextView tv_wait_refund_msg;

    @BindView(R.id.iv_user_header_ident)
    ImageView iv_user_header_ident;

    @BindView(R.id.tv_auth)
    TextView tv_auth;

    @BindView(R.id.cl_city_shop_layout)
    ConstraintLayout cl_city_shop_layout;

    @BindView(R.id.tv_to_cash)
    TextView tv_to_cash;

    @BindView(R.id.tv_all_profit)
    TextView tv_all_profit;

    @BindView(R.id.tv_pull_new_money)
    TextView tv_pull_new_money;

    @BindView(R.id.tv_buy_money)
    TextView tv_buy_money;

    @BindView(R.id.tv_promote_money)
    TextView tv_promote_money;

    @BindView(R.id.tv_subsidy_money)
    TextView tv_subsidy_money;

    @BindView(R.id.tv_promote_order_money)
    TextView tv_promote_order_money;

    @BindView(R.id.tv_subsidy_order_money)
    TextView tv_subsidy_order_money;

    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    @BindView(com.zaldedex.commonlib.R.id.refreshLayout)
    BasePullRefreshLayout refreshLayout;

    /**
     * Holds the last response whose info was non-null and stays null until the first such
     * response, which is why the tv_auth, tv_to_cash and myHeader clicks check it. Errors and
     * empty responses do not clear it, so clicks after a failed refresh still use the older data.
     */
    private UserCenterRep userCenterRep;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the layout_* attributes on the XML root are
        // not applied at this point.
        return inflater.inflate( R.layout.fragment_mine_view, null );
    }

    @Override
    protected void initView() {
       // Moves the inherited title bar down by the status bar height so that it sits below the
       // status bar.
       BarUtils.addMarginTopEqualStatusBarHeight( clTitle );
    }

    @Override
    protected void initData() {
            // The first load passes true. Every later reload in this class passes false.
            getPresenter().getUserCenterData(true);
    }


    @Override
    protected void onNetErrorRefresh() {
        super.onNetErrorRefresh();
        // Retrying after a network error starts the pull-to-refresh animation. The listener set in
        // setListener then sends the actual request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when MainActivity's current tab index is 4, so resuming while another tab
        // is shown sends no request. requireNonNull throws if the fragment has no activity.
        if(((MainActivity) Objects.requireNonNull(getActivity())).mCurrentIndex != 4){
            return;
        }

        // A logged-out user is moved to tab 0 instead of the data being loaded.
        if(!SPCacheUtils.isLogin()){
            ((MainActivity)getActivity()).switchTab(0);
            return;
        }
        getPresenter().getUserCenterData(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the status bar switches to light mode, which
        // gives dark icons, and the data reloads.
        if(isVisibleToUser){
            BarUtils.setStatusBarLightMode( getActivity() , true );
            getPresenter().getUserCenterData(false);
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getUserCenterData(false);
            }
        } );

        scrollView.setOnScrollChangeListener( new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The inherited title text shows only after the page has scrolled more than 100
                // pixels. For example, scrollY 150 shows it, and 80 or exactly 100 hides it.
                if (scrollY> 100) {
                    tvTitle.setVisibility( View.VISIBLE);
                } else {
                    tvTitle.setVisibility( View.GONE);
                }
            }
        } );
    }

    @Override
    public void onError(int errorType, int errorCode, String msg) {
        super.onError(errorType, errorCode, msg);
        // The refresh spinner is stopped before the content is replaced by the error view.
        refreshLayout.finishRefresh();
        showNetErrorView(refreshLayout);
    }

    @Override
    public void getMineUserData(UserCenterRep rep) {
        refreshLayout.finishRefresh();
        // A null response or null info is treated as empty. The view switches to the empty state
        // and userCenterRep keeps its previous value.
        if(rep==null||rep.getInfo()==null){
            showEmptyView(refreshLayout,true);
            return;
        }
        // Removes any error view left by an earlier failure before the views are filled.
        removeErrorView(refreshLayout);
        userCenterRep = rep;
        setUserData(rep);
    }

    private void setUserData(UserCenterRep rep) {
        nickname.setText(rep.getInfo().getUser_nickname());
        tvTitle.setText(rep.getInfo().getUser_nickname());

        // member_level 1 selects the first icon and label. Any other value selects the second
        // pair.
        iv_user_ident.setImageResource(rep.getInfo().getMember_level() == 1 ? R.drawable.ic_ident_normal_icon : R.drawable.ic_ident_vip_icon);
        tv_user_ident.setText(rep.getInfo().getMember_level() == 1 ? "糖粉" : "糖粉管家");

        // The shop section is hidden only when is_agent is 0. Any non-zero value shows it.
        cl_city_shop_layout.setVisibility(rep.getInfo().getIs_agent() == 0 ? View.GONE : View.VISIBLE);
        num_fensi.setText(String.valueOf(rep.getInfo().getFollower_num()));
        num_guanzhu.setText(String.valueOf(rep.getInfo().getFollowing_num()));
        num_note.setText("" + rep.getArticle_num());
        num_dongtai.setText(String.valueOf(rep.getMessage()));
        num_coupon.setText(String.valueOf(rep.getInfo().getCoupon_available_count()));

        // The avatar loads through a callback. loadFail is empty, so on failure the image already
        // shown stays in place.
        ImageLoaderUtil.getInstance().loadBitmap(getActivity(), rep.getInfo().getHead_image(), new OnLoadBitmapListener() {
            @Override
            public void loadSuccess(Bitmap bitmap) {
                iv_head.setImageBitmap(bitmap);
            }

            @Override
            public void loadFail() {

            }
        });

        tv_total_cash_desc.setText(rep.getInfo().getAdd_up_desc());
        tv_total_cash_money.setText(rep.getInfo().getAdd_up_money());
        tv_cash_desc.setText(rep.getInfo().getBalance_msg());
        tv_cash_money.setText(rep.getInfo().getBalance());

        // Each order badge is visible only for a positive count.
        tv_wait_send_msg.setVisibility(rep.getInfo().getNo_send_out_goods() > 0 ? View.VISIBLE : View.GONE);
        tv_wait_get_msg.setVisibility(rep.getInfo().getNo_harvest() > 0 ? View.VISIBLE : View.GONE);
        tv_wait_refund_msg.setVisibility(rep.getInfo().getRefund_orders() > 0 ? View.VISIBLE : View.GONE);

        // Counts above 99 are capped to the text 99+. For example, 120 shows 99+ and 7 shows 7. A
        // count of 0 still sets the text to 0, but the line above has already hidden the badge.
        tv_wait_send_msg.setText(rep.getInfo().getNo_send_out_goods() > 99 ? "99+" : rep.getInfo().getNo_send_out_goods() + "");
        tv_wait_get_msg.setText(rep.getInfo().getNo_harvest() > 99 ? "99+" : rep.getInfo().getNo_harvest() + "");
        tv_wait_refund_msg.setText(rep.getInfo().getRefund_orders() > 99 ? "99+" : rep.getInfo().getRefund_orders() + "");

        // When is_bind_bank is 1, tv_auth shows the first label in golden text with no arrow. Any
        // other value shows the second label in white with the right arrow drawable at the end.
        tv_auth.setText(rep.getIs_bind_bank() == 1 ? "已认证" : "立即认证");
        tv_auth.setTextColor(ContextCompat.getColor(getActivity(), rep.getIs_bind_bank() == 1 ? R.color.color_golden_light : R.color.common_white));
        Drawable drawableEnd = getResources().getDrawable(R.drawable.ic_mine_ident_right_arrow);
        tv_auth.setCompoundDrawablesWithIntrinsicBounds(null, null, rep.getIs_bind_bank() == 1 ? null : drawableEnd, null);
        tv_auth.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_5));
        // Withdrawal is enabled only when is_withdraw is 2, which gives the 999 border, black text
        // and a clickable view. Any other value gives the c7 styling and makes the view
        // unclickable. onClick checks the same value again before routing.
        tv_to_cash.setBackgroundResource(rep.getIs_withdraw() == 2?R.drawable.shape_color_999_square_border:R.drawable.shape_color_c7_square_border);
        tv_to_cash.setTextColor(ContextCompat.getColor(getActivity(),  rep.getIs_withdraw() == 2 ? R.color.common_black : R.color.color_c7));
        tv_to_cash.setClickable(rep.getIs_withdraw() == 2);

        tv_all_profit.setText(rep.getInfo().getAll_reward());
        tv_pull_new_money.setText(rep.getInfo().getPull_new_reward());
        tv_buy_money.setText(rep.getInfo().getSelf_purchase_reward());
        tv_promote_money.setText(rep.getInfo().getExtension_reward());
        tv_subsidy_money.setText(rep.getInfo().getSubsidy_reward());
        tv_promote_order_money.setText(rep.getInfo().getReferee_order());
        tv_subsidy_order_money.setText(rep.getInfo().getSubsidy_order());
    }

    @OnClick({R.id.iv_title_right, R.id.ll_concern, R.id.ll_fans, R.id.ll_coupon, R.id.ll_note, R.id.ll_dynamic, R.id.ll_pull_new_money, R.id.ll_buy_money, R.id.ll_promote_money, R.id.ll_subsidy_money, R.id.rl_promote_order, R.id.rl_subsidy_order, R.id.tv_to_cash, R.id.tv_cash_record, R.id.tv_auth, R.id.tv_city_shop_detail, R.id.myHeader})
    public void onClick(View view) {
        // Each listed id maps to a single route. ll_concern and ll_fans open the same screen and
        // differ only in the second argument, 1 against 0.
        switch (view.getId()) {
            case R.id.iv_title_right:
                RouteUtil.toMineSetActivity(getActivity());
                break;
            case R.id.ll_concern:
                RouteUtil.toAttentionAndFansActivity(getActivity(), 1, 1);
                break;
            case R.id.ll_fans:
                RouteUtil.toAttentionAndFansActivity(getActivity(), 0, 1);
                break;
            case R.id.ll_note:
                RouteUtil.toNotesActivity(getActivity(), 1);
                break;
            case R.id.ll_dynamic:
                RouteUtil.toDynamicActivity(getActivity(), 1);
                break;
            case R.id.ll_coupon:
                RouteUtil.toCouponListActivity(getActivity());
                break;
            case R.id.tv_cash_record:
                RouteUtil.toCashRecordListActivity(getActivity(),1);
                break;
            case R.id.tv_auth:
                // Does nothing until a response has loaded, then passes whether a bank card is
                // already bound.
                if (userCenterRep != null) {
                    RouteUtil.toBindCardWithActivity(getActivity(), 0, userCenterRep.getIs_bind_bank() == 1, 1, 1);
                }
                break;
            case R.id.tv_city_shop_detail:
                RouteUtil.toDealerDetailActivity(getActivity());
                break;
            case R.id.tv_to_cash:
                // Login is checked first, so a logged-out user goes to the login screen whatever
                // the cached data says about withdrawal.
                if (!SPCacheUtils.isLogin()) {
                    RouteUtil.toLoginActivity(getActivity(), 1);
                    return;
                }
                // Routes to card binding only when the last response allowed withdrawal. With no
                // data yet, or any other is_withdraw value, the toast is shown instead.
                if (userCenterRep != null && userCenterRep.getIs_withdraw() == 2) {
                    //去绑卡
                    RouteUtil.toBindCardWithActivity(getActivity(), 1, userCenterRep.getIs_bind_bank() == 1, 1, 1);
                }else{
                    ToastUtils.showShort("未到提现时间哦~");
                }
                break;
            case R.id.ll_pull_new_money:
                // The request code brings the result back to onActivityResult here. The third
                // argument picks the earning type, 1 to 4.
                RouteUtil.toEarningInfoListActivity(getActivity(), this, 1, TO_EARN_REQUEST_CODE);
                break;
            case R.id.ll_buy_money:
                RouteUtil.toEarningInfoListActivity(getActivity(), this, 2, TO_EARN_REQUEST_CODE);
                break;
            case R.id.ll_promote_money:
                RouteUtil.toEarningInfoListActivity(getActivity(), this, 3, TO_EARN_REQUEST_CODE);
                break;
            case R.id.ll_subsidy_money:
                RouteUtil.toEarningInfoListActivity(getActivity(), this, 4, TO_EARN_REQUEST_CODE);
                break;
            case R.id.rl_promote_order:
                // Both order screens go through the same route and are told apart by 1 or 2, with
                // an empty string as the last argument.
                RouteUtil.toPromoteOrderActivity(getActivity(), 1, "");
                break;
            case R.id.rl_subsidy_order:
                RouteUtil.toPromoteOrderActivity(getActivity(), 2, "");
                break;
            case R.id.myHeader:
                // Opens the profile screen with the info object of the last loaded response.
                if (userCenterRep != null) {
                    RouteUtil.toMineInfoActivity(getActivity(), userCenterRep.getInfo(), 1);
                }
                break;
        }
    }

    @OnClick({R.id.tv_all_order, R.id.cl_order_complet, R.id.cl_wait_get, R.id.cl_wait_send, R.id.cl_order_refund})
    public void goOrders(View view) {
        // Any clicked view not matched below, including tv_all_order, opens the order list at tab 0.
        int tabIndex=0;
        switch (view.getId()){
            case R.id.cl_wait_send:
                tabIndex =1;
                break;
            case R.id.cl_wait_get:
                tabIndex =2;
                break;
            case R.id.cl_order_complet:
                tabIndex =3;
                break;
            case R.id.cl_order_refund:
                tabIndex =4;
                break;
        }
        // For example, a click on cl_wait_get opens the order list at tab 2.
        RouteUtil.toOrderListActivity(getActivity(), tabIndex, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from an earnings screen, matched by TO_EARN_REQUEST_CODE and
        // carrying isToHome set to true, switches the host activity to tab 0. All other results
        // are ignored after the call to super.
        if (requestCode == TO_EARN_REQUEST_CODE && resultCode == Activity.RESULT_OK && data.getBooleanExtra("isToHome", false)) {
            ((MainActivity) getActivity()).switchTab( 0);
        }
    }

    /**
     * One request code is shared by all four earnings launches, so onActivityResult does not tell
     * them apart.
     */
    public static final int TO_EARN_REQUEST_CODE = 0x0B;
}
