// Stands in for the Kotlin Android Extensions accessors of layout fragment_earning_info_list_view: views by id through findViewById.
package kotlinx.android.synthetic.main.fragment_earning_info_list_view

import com.zaldedex.tangfentang.R

/**
 * requireView throws when the fragment has no view, and nothing is cached; the plugin uses
 * getView, caches views and returns null.
 */
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val androidx.fragment.app.Fragment.refreshLayout: com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout get() = requireView().findViewById<com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout>(R.id.refreshLayout)!!
val androidx.fragment.app.Fragment.tv_money_num: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_money_num)!!
val androidx.fragment.app.Fragment.tv_order_num: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_order_num)!!
val androidx.fragment.app.Fragment.tv_tab_award: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_tab_award)!!
