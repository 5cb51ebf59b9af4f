/*
 * Callbacks for the address list: the list arrives as plain AddressInfoBean items, while setting a
 * default and deleting each return a raw BaseBean.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;

import java.util.List;

public interface MyAddressListView extends BaseView {
    void getAddressList(List<AddressInfoBean> list);//获取地址列表

    void setDefaultAddress(BaseBean baseBean);//设置默认地址

    void delAddressSuccess(BaseBean baseBean);//删除地址
}
