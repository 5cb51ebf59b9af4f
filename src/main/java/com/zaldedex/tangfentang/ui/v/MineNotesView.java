/*
 * A single callback that delivers the user's private notes as one MineNotesRep.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.my.MineNotesRep;

public interface MineNotesView extends BaseView {
    void getNotesList(MineNotesRep mineNotesRep);//获取私人笔记列表
}
