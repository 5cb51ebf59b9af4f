/*
 * Shows one cash-withdrawal record per row: the amount through the price format string, the
 * creation time, and a status text, with no click targets.
 */
package com.zaldedex.tangfentang.ui.adapter.mine;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.my.CashRecordInfo;

/**
 * 提现记录
 */
public class CashRecordAdapter extends BaseRecyclerAdapter<CashRecordInfo, BaseViewHolder> {

    public CashRecordAdapter(Context context){
        super(context, R.layout.adapter_cash_record_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashRecordInfo item) {
        helper.setText(R.id.tv_money,String.format(mContext.getResources().getString(R.string.price),item.getAmount()));
        helper.setText(R.id.tv_date,item.getCreate_time());
        // The status text comes ready-made from the bean's getStatusStr, so this adapter holds no
        // status mapping of its own.
        helper.setText(R.id.tv_status,item.getStatusStr());
    }
}
