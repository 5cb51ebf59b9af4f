// Stands in for the Kotlin Android Extensions accessors of layout activity_shopping_cart_view: views by id through findViewById.
package kotlinx.android.synthetic.main.activity_shopping_cart_view

import com.zaldedex.tangfentang.R

/**
 * Each read repeats findViewById and throws if the view is missing; the plugin caches views and
 * returns null instead.
 */
val android.app.Activity.iv_select_all: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_select_all)!!
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.refreshLayout: com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout get() = findViewById<com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout>(R.id.refreshLayout)!!
val android.app.Activity.tv_submit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_submit)!!
val android.app.Activity.tv_total_price: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_total_price)!!
