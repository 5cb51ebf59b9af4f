/*
 * A single callback that delivers the withdrawal record list as one CashRecordRep.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.my.CashRecordRep;

public interface CashRecordView extends BaseView {
    void cashRecordList(CashRecordRep cashRecordRep);//提现记录列表
}
