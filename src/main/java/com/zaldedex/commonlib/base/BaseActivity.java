/*
 * Abstract activity base that runs a fixed setup sequence and gives subclasses placeholder views
 * and RxJava subscription tracking. onCreate inflates getLayoutId, registers with ActivityManager,
 * binds ButterKnife and looks up the title views. It then calls the hooks initPresenter, initView,
 * initData and setListener, in that order. showEmptyView and showNetErrorView hide a target view
 * and put a shared placeholder into its parent, and removeErrorView reverses this. Requests passed
 * to addDisposable are disposed in onDestroy.
 */
package com.zaldedex.commonlib.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.widget.pullrefresh.EmptyView;
import com.zaldedex.commonlib.widget.pullrefresh.NetExceptionView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {
    protected TextView tvTitle;
    protected ImageView ivTitleBack;
    protected ImageView ivTitleRight;
    protected TextView tvTitleRight;
    private Unbinder unbinder;
    private EmptyView emptyView;
    private NetExceptionView netErrorView;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initTitleView, or every lookup
        // returns null.
        setContentView(getLayoutId());
        ActivityManager.getInstance().addActivity(this);
        unbinder = ButterKnife.bind(this);
        // Each title field stays null when the layout has no view with that id, so subclasses must
        // check before using them.
        initTitleView();
        initStatusBar();
        initExceptionView();
        // The presenter is created before initView and initData so both can use it;
        // BaseMvpActivity overrides this hook.
        initPresenter();
        initView();
        initData();
        setListener();
    }

    /**
     * Protected so subclasses can override it: the default is a white status bar with light mode
     * set, for dark icons.
     */
    protected void initStatusBar() {
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Each placeholder is one instance shared by every call, and a View can have only one parent
     * at a time.
     */
    private void initExceptionView() {
        emptyView = new EmptyView(this);
        netErrorView = new NetExceptionView(this);
    }

    private void initTitleView() {
        tvTitle = findViewById(R.id.tv_title);
        ivTitleBack = findViewById(R.id.iv_title_back);
        ivTitleRight = findViewById(R.id.iv_title_right);
        tvTitleRight = findViewById(R.id.tv_title_right);
    }

    protected void setListener() {}

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initPresenter() {}

    /**
     * The view is hidden and the shared emptyView takes its place in the same parent, with the
     * same layout params. If show is false, any placeholder is only removed. Nothing is added when
     * the view has no parent.
     */
    protected void showEmptyView(View view, boolean show) {
        // Removing first means a repeated call never adds the same placeholder to the parent
        // twice.
        removeErrorView(view);
        if (!show) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            view.setVisibility(View.GONE);
            emptyView.setLayoutParams(view.getLayoutParams());
            parent.addView(emptyView);
        }
    }

    /**
     * Swaps the network-error placeholder in as showEmptyView does. Tapping refresh restores the
     * original view and then calls onNetErrorRefresh, which subclasses override to retry their
     * request.
     */
    protected void showNetErrorView(View view) {
        removeErrorView(view);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            view.setVisibility(View.GONE);
            netErrorView.setLayoutParams(view.getLayoutParams());
            parent.addView(netErrorView);
            // The listener is replaced on every call, so refresh always restores the view from the
            // latest call.
            netErrorView.setNetRefreshListener(new NetExceptionView.OnNetRefreshListener() {
                @Override
                public void onRefresh() {
                    removeErrorView(view);
                    onNetErrorRefresh();
                }
            });
        }
    }

    protected void onNetErrorRefresh() {}

    /**
     * Finds a placeholder by searching the parent's subtree for its id. The target is made visible
     * again only when one is found, so a view that was hidden for another reason stays hidden.
     */
    public void removeErrorView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null && parent.findViewById(R.id.net_error_view) != null) {
            parent.removeView(netErrorView);
            view.setVisibility(View.VISIBLE);
        }
        if (parent != null && parent.findViewById(R.id.empty_view) != null) {
            parent.removeView(emptyView);
            view.setVisibility(View.VISIBLE);
        }
    }

    protected EmptyView getEmptyView() {
        return emptyView;
    }

    @Override
    protected void onDestroy() {
        // Unbinds the ButterKnife view references before the activity is torn down.
        unbinder.unbind();
        ActivityManager.getInstance().removeActivity(this);
        // compositeDisposable is created lazily and stays null when no request was ever added.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Subscribes on the io scheduler and delivers to the observer on the main thread. The
     * disposable that subscribeWith returns is tracked, so onDestroy cancels any request still
     * running.
     */
    public void addDisposable(Observable<?> o, BaseObserver p) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(p));
    }

    public Context getContext() {
        return this;
    }
}
