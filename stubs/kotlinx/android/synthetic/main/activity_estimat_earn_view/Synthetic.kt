// Stands in for the Kotlin Android Extensions accessors of layout activity_estimat_earn_view: views by id through findViewById.
package kotlinx.android.synthetic.main.activity_estimat_earn_view

import com.zaldedex.tangfentang.R

/**
 * Each read repeats findViewById and throws if the view is missing; the plugin caches views and
 * returns null instead.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.refreshLayout: com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout get() = findViewById<com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout>(R.id.refreshLayout)!!
val android.app.Activity.tv_mon_deduct: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_mon_deduct)!!
val android.app.Activity.tv_mon_subsidy: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_mon_subsidy)!!
val android.app.Activity.tv_mon_total_profit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_mon_total_profit)!!
