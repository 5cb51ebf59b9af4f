// Stands in for the Kotlin Android Extensions accessors of layout activity_public_list_view: views by id through findViewById.
package kotlinx.android.synthetic.main.activity_public_list_view

import com.zaldedex.tangfentang.R

val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.refreshLayout: com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout get() = findViewById<com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout>(R.id.refreshLayout)!!
