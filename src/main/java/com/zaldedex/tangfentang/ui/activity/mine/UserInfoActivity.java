/*
 * Loads another user's profile into the header, lets a logged-in viewer follow or block that user,
 * and embeds that user's notes list below. Two presenters share the view. The main one fetches the
 * profile and handles blocking. A follow presenter, attached by hand in createPresenter and
 * detached in onDestroy, handles following. userInfo holds the last profile reply: the click
 * handlers read it, and the success callbacks patch its flags locally instead of refetching. A
 * login started from either action returns here and reloads both the profile and the notes.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.dialog.CommonDialog;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.my.OtherUserInfoRep;
import com.zaldedex.tangfentang.ui.fragment.mine.NotesFragment;
import com.zaldedex.tangfentang.ui.p.FollowUserP;
import com.zaldedex.tangfentang.ui.p.UserInfoPresenter;
import com.zaldedex.tangfentang.ui.v.FollowUserV;
import com.zaldedex.tangfentang.ui.v.UserInfoView;

/**
 * Another user's page ("userid" extra): profile, follow, block, and their notes below.
 */
public class UserInfoActivity extends BaseMvpActivity<UserInfoView, UserInfoPresenter> implements UserInfoView, FollowUserV {
    /**
     * Request code for the login screen opened from the follow or block actions.
     */
    private static final int TO_LOGIN_CODE = 1;

    private String userId;
    /**
     * Null until the first profile reply. Both click handlers return early while it is null.
     */
    private OtherUserInfoRep userInfo;
    private FollowUserP followUserP;
    private NotesFragment notesFragment;
    private TextView tv_follow;
    private CommonDialog blackDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_view;
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        // Attached here, before the main presenter is returned. onDestroy detaches it.
        followUserP = new FollowUserP();
        followUserP.attchView(this);
        return new UserInfoPresenter();
    }

    @Override
    protected void initView() {
        tv_follow = findViewById(R.id.tv_follow);
        ivTitleRight.setImageResource(android.R.drawable.ic_menu_more);
        ivTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userid");
        // The "userid" extra must be present, since equals is called on it. The follow button is
        // hidden when the id is the logged-in user's own.
        tv_follow.setVisibility(userId.equals(SPCacheUtils.getUserId()) ? View.GONE : View.VISIBLE);
        getPresenter().getOtherUserInfo(userId, true);
        notesFragment = NotesFragment.newInstance(userId);
        // The fragment loads lazily once visible; shown alone here, it is visible from the start.
        notesFragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_notes, notesFragment).commit();
    }

    @Override
    protected void setListener() {
        ivTitleBack.setOnClickListener(v -> finish());
        tv_follow.setOnClickListener(v -> {
            if (userInfo == null) return;
            // There are three outcomes. Without a login, the login screen opens. An is_attention
            // of "0" sends a follow. Any other value sends an unfollow.
            if (!SPCacheUtils.isLogin()) {
                RouteUtil.toLoginActivity(this, TO_LOGIN_CODE);
            } else if ("0".equals(userInfo.getIs_attention())) {
                followUserP.followUser(userId);
            } else {
                followUserP.cancelFollowUser(userId);
            }
        });
        ivTitleRight.setOnClickListener(v -> {
            if (userInfo == null) return;
            if (!SPCacheUtils.isLogin()) {
                RouteUtil.toLoginActivity(this, TO_LOGIN_CODE);
                return;
            }
            // Read when the menu is tapped and captured by the confirm lambda, so the dialog acts
            // on the state it showed.
            boolean black = "1".equals(userInfo.getIs_pull_black());
            // Rebuilt on every tap because its title depends on the current block state.
            blackDialog = new CommonDialog.Builder(this)
                    .setTitle(black ? "确定取消拉黑该用户吗？" : "确定拉黑该用户吗？")
                    .setLeftBtn(getResources().getString(R.string.cancel), b -> blackDialog.dismiss())
                    .setRightBtn(getResources().getString(R.string.sure), b -> {
                        blackDialog.dismiss();
                        if (black) getPresenter().cancelPullBlack(userId);
                        else getPresenter().pullBlack(userId);
                    })
                    .create();
            blackDialog.show();
        });
    }

    @Override
    public void getUserInfo(OtherUserInfoRep rep) {
        // A null reply keeps the previous userInfo and header.
        if (rep == null) return;
        userInfo = rep;
        tvTitle.setText(rep.getUser_nickname());
        ImageLoaderUtil.getInstance().loadCircle(this, (ImageView) findViewById(R.id.iv_avatar), rep.getHead_image());
        ((TextView) findViewById(R.id.tv_nickname)).setText(rep.getUser_nickname());
        ((TextView) findViewById(R.id.tv_fans)).setText("粉丝 " + rep.getFollower_num());
        ((TextView) findViewById(R.id.tv_attention)).setText("关注 " + rep.getFollowing_num());
        setFollowStatus();
        ImageView ivMedal = findViewById(R.id.iv_medal);
        OtherUserInfoRep.MedalMsgBean medal = rep.getMedal_msg();
        // The medal shows only when is_medal is "1" and the medal object is present. Otherwise the
        // view is hidden, which clears any earlier medal.
        if ("1".equals(rep.getIs_medal()) && medal != null) {
            ivMedal.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().load(this, ivMedal, medal.getMedal_image());
            ivMedal.setOnClickListener(v -> RouteUtil.toPublicWebActivity(this, medal.getMedal_name(), medal.getMedal_url(), true));
        } else {
            ivMedal.setVisibility(View.GONE);
        }
    }

    private void setFollowStatus() {
        String status = userInfo.getIs_attention();
        // Maps "0" to 关注 and "1" to 已关注. Every other value, null included, maps to 相互关注; for
        // example, "2" gives 相互关注.
        tv_follow.setText("0".equals(status) ? "关注" : "1".equals(status) ? "已关注" : "相互关注");
    }

    @Override
    public void followUserSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        // Set locally without refetching, so the label changes from the reply alone.
        userInfo.setIs_attention("1");
        setFollowStatus();
    }

    @Override
    public void cancelFollowUserSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        userInfo.setIs_attention("0");
        setFollowStatus();
    }

    @Override
    public void pullBlackSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        // Only the flag changes. The next menu tap builds its dialog from it.
        userInfo.setIs_pull_black("1");
    }

    @Override
    public void cancelBlackSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        userInfo.setIs_pull_black("0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the profile and the notes are reloaded, since they were first loaded before the
        // viewer logged in.
        if (requestCode == TO_LOGIN_CODE && resultCode == RESULT_OK) {
            getPresenter().getOtherUserInfo(userId, false);
            notesFragment.refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, matching the manual attach in createPresenter.
        followUserP.detachView();
        super.onDestroy();
    }
}
