/*
 * Shows the address list from the presenter and turns row and child taps into requests or screen
 * changes. Setting a default or deleting calls the presenter, and each success reloads the whole
 * list. Adding or editing opens the address editor for a result and reloads on RESULT_OK. In pick
 * mode the tapped bean goes back to the caller. The network error view appears only when the list
 * request itself fails.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.mine.MyAddressListAdapter;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;
import com.zaldedex.tangfentang.ui.p.MyAddressListPresenter;
import com.zaldedex.tangfentang.ui.v.MyAddressListView;

import java.util.List;

/**
 * The user's addresses: set the default, edit, delete, add. With "type" 1 a tap picks an address
 * and returns it under "addressInfoBean".
 */
public class MyAddressListActivity extends BaseMvpActivity<MyAddressListView, MyAddressListPresenter> implements MyAddressListView {
    /**
     * One request code serves both add and edit, so either result triggers the same reload.
     */
    private static final int TO_ADD_ADDRESS_CODE = 1;

    private RecyclerView recyclerView;
    private MyAddressListAdapter adapter;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list_view;
    }

    @Override
    protected MyAddressListPresenter createPresenter() {
        return new MyAddressListPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("收货地址");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAddressListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Any value other than 1, including a missing extra, leaves plain row taps without effect.
        type = getIntent().getIntExtra("type", 0);
        getPresenter().getAddressList();
    }

    @Override
    protected void setListener() {
        ivTitleBack.setOnClickListener(v -> finish());
        findViewById(R.id.tv_add_address).setOnClickListener(v ->
                RouteUtil.toAddAddressActivity(this, AddAddressActivity.TYPE_ADD, null, TO_ADD_ADDRESS_CODE));
        adapter.setOnItemClickListener((a, view, position) -> {
            if (type != 1) return;
            Intent intent = new Intent();
            // The bean travels in the result intent, and the caller reads it under this key.
            intent.putExtra("addressInfoBean", (AddressInfoBean) a.getData().get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            AddressInfoBean bean = (AddressInfoBean) a.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_checked:
                    // The presenter takes the id as a String, so it is converted here.
                    getPresenter().setDefaultAddress(bean.getId() + "");
                    break;
                case R.id.tv_edit:
                    RouteUtil.toAddAddressActivity(this, AddAddressActivity.TYPE_EDIT, bean, TO_ADD_ADDRESS_CODE);
                    break;
                case R.id.tv_del:
                    getPresenter().delAddress(bean.getId() + "");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onNetErrorRefresh() {
        getPresenter().getAddressList();
    }

    @Override
    public void onError(int code, int errorCode, String msg) {
        super.onError(code, errorCode, msg);
        // Failures of other requests, such as set-default or delete, leave the current list on
        // screen.
        if (code == MyAddressListPresenter.ADDRESS_LIST_TAG) showNetErrorView(recyclerView);
    }

    @Override
    public void getAddressList(List<AddressInfoBean> list) {
        adapter.setNewData(list);
        // A null or empty list shows the empty view, and a non-empty one hides it.
        showEmptyView(recyclerView, list == null || list.isEmpty());
    }

    @Override
    public void setDefaultAddress(BaseBean baseBean) {
        // Reloaded so the default mark reflects the server, instead of updating a row locally.
        getPresenter().getAddressList();
    }

    @Override
    public void delAddressSuccess(BaseBean baseBean) {
        // Toasts the reply's message and refetches, rather than removing the row locally.
        ToastUtils.showShort(baseBean.getMsg());
        getPresenter().getAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the editor reloads. Backing out leaves the list as it is.
        if (requestCode == TO_ADD_ADDRESS_CODE && resultCode == RESULT_OK) {
            getPresenter().getAddressList();
        }
    }
}
