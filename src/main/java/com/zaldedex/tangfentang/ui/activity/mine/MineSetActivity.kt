/*
 * Settings screen that shows and clears the size of the app cache directory, and opens the about,
 * feedback, privacy page and address list screens. Logout is confirmed in a dialog; confirming
 * posts a LogoutEvent on the default EventBus, opens the login screen and finishes this activity.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.zaldedex.commonlib.base.BaseActivity
import com.zaldedex.commonlib.dialog.CommonDialog
import com.zaldedex.commonlib.utils.DataCleanManager
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.bean.event.LogoutEvent

import org.greenrobot.eventbus.EventBus

class MineSetActivity : BaseActivity() {

    private var logoutDialog: CommonDialog? = null;

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_view;
    }

    override fun initView() {
        tvTitle.text = resources.getString(R.string.setting);
        // Only cacheDir is measured, and DataCleanManager formats the size as text.
        findViewById<TextView>(R.id.tvCacheSize).text = DataCleanManager.getCacheSize(cacheDir);
    }

    @OnClick(R.id.iv_title_back)
    fun back() {
        finish();
    }

    @OnClick(R.id.rv_clear_cache)
    fun clearCache() {
        DataCleanManager.deleteFolderFile(cacheDir.absolutePath, false);
        // The size is read again after deletion, so the label shows whatever remains in the
        // directory.
        findViewById<TextView>(R.id.tvCacheSize).text = DataCleanManager.getCacheSize(cacheDir);
    }

    @OnClick(R.id.rv_about_us)
    fun aboutUs() {
        RouteUtil.toAboutUsActivity(this);
    }


    @OnClick(R.id.rv_suggestions)
    fun suggestion() {
        RouteUtil.toSuggestionActivity(this);
    }

    @OnClick(R.id.rl_private_layout)
    fun protocol() {
        // Opens the privacy page in the shared web screen, with its title taken from resources.
        RouteUtil.toPublicWebActivity(this, resources.getString(R.string.private_procotol), "http://api.example/admin/index/index", true);
    }

    @OnClick(R.id.rl_address_layout)
    fun addressMgr() {
        RouteUtil.toAddressListActivity(this, 0,1);
    }

    @OnClick(R.id.tv_login_out)
    fun logout() {
        // The dialog is built on the first tap and reused afterwards; both buttons dismiss it
        // before doing anything else.
        if(null == logoutDialog) {
            logoutDialog = CommonDialog.Builder(this)
                .setTitle(resources.getString(R.string.you_sure_exit))
                .setLeftBtn(
                    resources.getString(R.string.cancel),
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            logoutDialog?.dismiss();
                        }

                    })
                .setRightBtn(
                    resources.getString(R.string.exit),
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            logoutDialog?.dismiss();
                            // The event is posted before the login screen opens and before this
                            // activity finishes, so subscribers get it first.
                            EventBus.getDefault().post(LogoutEvent());
                            RouteUtil.toLoginActivity(this@MineSetActivity, 1);
                            this@MineSetActivity.finish();
                        }
                    }).create()
        }
        logoutDialog?.show();
    }

    override fun initData() {
    }
}
