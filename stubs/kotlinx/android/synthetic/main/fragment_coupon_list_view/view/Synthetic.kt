// Stands in for the Kotlin Android Extensions accessors of layout fragment_coupon_list_view (View form): views by id through findViewById.
package kotlinx.android.synthetic.main.fragment_coupon_list_view.view

import com.zaldedex.tangfentang.R

val android.view.View.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.view.View.refreshLayout: com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout get() = findViewById<com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout>(R.id.refreshLayout)!!
