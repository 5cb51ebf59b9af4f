/*
 * Fragment base that keeps its arguments bundle across recreation and runs its setup in
 * onActivityCreated. initData can be deferred until the fragment is both resumed and visible.
 * onResume, onHiddenChanged and setUserVisibleHint update shared visibility flags and each calls
 * judgeLazyInit, which runs initData once per instance. It also provides the same empty and
 * network-error placeholder swapping as BaseActivity.
 */
package com.zaldedex.commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.EmptyView;
import com.zaldedex.commonlib.widget.pullrefresh.NetExceptionView;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View view;
    protected ConstraintLayout clTitle;
    protected TextView tvTitle;
    protected ImageView ivTitleBack;
    protected ImageView ivTitleRight;
    protected TextView tvTitleRight;
    protected Unbinder unbinder;
    protected Bundle mBundle;
    protected EmptyView emptyView;
    protected NetExceptionView netErrorView;
    /**
     * Cleared on the first lazy initData call, so judgeLazyInit loads data at most once per
     * fragment instance.
     */
    private boolean isFirst = true;
    //fragment是否真实可见
    private boolean isVisibleToUser = false;
    //fragment生命周期是否到达onResume方法
    private boolean isCallResume = false;
    //用于判断setUserVisibleHint方法是否调用
    private boolean isCallUserVisibleHint = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate always sets mBundle, so it is normally saved under "bundle" and read back after
        // recreation.
        if (mBundle != null) {
            outState.putBundle("bundle", mBundle);
        }
    }

    /**
     * 注意：此函数中不能使用view
     *
     * @param context context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the bundle comes from the saved state, not the arguments. On first
        // creation an empty Bundle stands in for missing arguments, so getBundle is non-null then.
        if (savedInstanceState != null) {
            mBundle = savedInstanceState.getBundle("bundle");
        } else {
            mBundle = getArguments() == null ? new Bundle() : getArguments();
        }
    }

    /**
     * 注意：此函数中不能使用findviewById
     *
     * @param inflater @NonNull
     * @param container @Nullable
     * @param savedInstanceState @Nullable
     * @return view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses supply the root view. ButterKnife binds to it here, but the title lookups
        // wait until onActivityCreated.
        view = initLayoutView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same order as BaseActivity: title views, placeholders, presenter, then views. Data loads
        // here only when lazy loading is off.
        initTitleView();
        initExceptionView();
        initPresenter();
        initView();
        if (!isLazyInit()) {
            initData();
        }
        setListener();
    }

    /**
     * 是否懒加载初始数据
     */
    protected boolean isLazyInit() {
        // Lazy by default. Override to return false and initData runs right away in
        // onActivityCreated, while judgeLazyInit never calls it.
        return true;
    }

    protected abstract View initLayoutView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    protected void initPresenter() {

    }

    protected void setListener() {

    }

    private void initTitleView() {
        // view is null when initLayoutView returned null, so every title field is left null.
        if (view == null) {
            return;
        }
        clTitle = view.findViewById(R.id.cl_title);
        tvTitle = view.findViewById(R.id.tv_title);
        ivTitleBack = view.findViewById(R.id.iv_title_back);
        ivTitleRight = view.findViewById(R.id.iv_title_right);
        tvTitleRight = view.findViewById(R.id.tv_title_right);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, ButterKnife-bound fields no longer point at live views, while the
        // presenter and data state survive.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public Context getContext() {
        // Returns the context stored in onAttach; mContext is never cleared afterwards.
        return mContext;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    private void initExceptionView() {
        emptyView = new EmptyView(getContext());
        netErrorView = new NetExceptionView(getContext());
    }

    protected void showEmptyView(View view, boolean show) {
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

    protected void showNetErrorView(View view) {
        removeErrorView(view);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            view.setVisibility(View.GONE);
            netErrorView.setLayoutParams(view.getLayoutParams());
            parent.addView(netErrorView);
            netErrorView.setNetRefreshListener(new NetExceptionView.OnNetRefreshListener() {
                @Override
                public void onRefresh() {
                    removeErrorView(view);
                    onNetErrorRefresh();
                }
            });
        }
    }

    protected void onNetErrorRefresh() {

    }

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

    @Override
    public void onResume() {
        super.onResume();
        // isCallResume is never set back to false, so once the fragment has resumed, only
        // visibility gates the lazy load.
        isCallResume = true;
        judgeLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment runs the lazy load, as no onResume or setUserVisibleHint
        // follows it. isVisibleToUser follows hidden only while setUserVisibleHint has never been
        // called.
        isCallResume = true;
        if (!isCallUserVisibleHint) {
            isVisibleToUser = !hidden;
        }
        judgeLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example in a pager: setUserVisibleHint(true) before onResume records visibility, but
        // judgeLazyInit does nothing yet. The later onResume then finds both flags true and loads.
        this.isVisibleToUser = isVisibleToUser;
        isCallUserVisibleHint = true;
        judgeLazyInit();
    }

    /**
     * 判断是否懒加载
     */
    private void judgeLazyInit() {
        // All three conditions must hold together. With isLazyInit true, hint true and resumed
        // true, the first call runs initData and sets isFirst false. Every later call, for example
        // after swiping away and back, skips loading.
        if (isLazyInit() && isVisibleToUser && isCallResume) {
            if (isFirst) {
                isFirst = false;
                initData();
            }
        }
    }

    public Fragment getFragment() {
        return this;
    }
}
