/*
 * Callbacks a view implements for the address form: a newly added address comes back as
 * AddAddressRep, the province tree arrives as a list, and an edit reports success with no data.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.widget.citypicker.bean.ProvinceBean;
import com.zaldedex.tangfentang.ui.bean.my.AddAddressRep;

import java.util.List;

public interface AddAddressView extends BaseView {
    void addAddressSuccess(AddAddressRep addAddressRep);//新增地址成功

    void getAllAreaDataSuccess(List<ProvinceBean> list);//获取省市区信息成功

    void editAddressSuccess();//修改地址成功
}
