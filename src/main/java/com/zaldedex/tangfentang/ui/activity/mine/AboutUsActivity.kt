/*
 * Shows the about screen with a fixed title and a version line built from the app name and
 * GlobalConfig.APP_VERSION; the back arrow closes it.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.widget.TextView
import butterknife.OnClick
import com.zaldedex.commonlib.base.BaseActivity
import com.zaldedex.commonlib.http.GlobalConfig
import com.zaldedex.tangfentang.R

class AboutUsActivity:BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_mine_about_us_view

    override fun initData() {
    }

    override fun initView() {
        tvTitle.text = resources.getString(R.string.about_us)
        // The version line is the app name, one space, then the version, e.g. the name followed by
        // " 1.0".
        findViewById<TextView>(R.id.tv_app_verson).text = "${resources.getString(R.string.app_name)} ${GlobalConfig.APP_VERSION}"
    }

    @OnClick(R.id.iv_title_back)
    fun back(){finish()}
}
