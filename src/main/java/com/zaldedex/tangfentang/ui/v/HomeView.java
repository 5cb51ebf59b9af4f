/*
 * It declares no callbacks of its own and adds nothing beyond BaseView.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;

public interface HomeView extends BaseView {
}
