/*
 * Lists saved addresses with the name, phone and address in each row. The row whose is_top is "1"
 * gets the checked icon. Taps on the check area, edit and delete go out as child clicks to the
 * adapter's owner.
 */
package com.zaldedex.tangfentang.ui.adapter.mine;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;

public class MyAddressListAdapter extends BaseRecyclerAdapter<AddressInfoBean, BaseViewHolder> {

    public MyAddressListAdapter(Context context){
        super(context, R.layout.adapter_address_list_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfoBean item) {
        helper.setText(R.id.tv_name,item.getUser_name());
        helper.setText(R.id.tv_phone,item.getTelphone());
        helper.setText(R.id.tv_address,item.getAddress());
        // Any is_top other than "1", null included, shows the unchecked icon.
        helper.setImageResource(R.id.iv_default_check,"1".equals(item.getIs_top())? R.drawable.ic_address_checked : R.drawable.ic_address_normal);
        helper.addOnClickListener(R.id.ll_checked);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);
    }
}
