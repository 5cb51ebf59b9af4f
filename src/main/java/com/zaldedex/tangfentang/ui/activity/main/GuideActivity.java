package com.zaldedex.tangfentang.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;

import com.zaldedex.commonlib.base.BaseActivity;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.tangfentang.R;

/**
 * Launcher. The first start shows the guide; later starts go straight to MainActivity.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPCacheUtils.getBoolean(SPCacheUtils.KEY_IS_NO_FIRST_OPEN)) {
            toMain();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void startApp() {
        SPCacheUtils.putBoolean(SPCacheUtils.KEY_IS_NO_FIRST_OPEN, true);
        toMain();
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
