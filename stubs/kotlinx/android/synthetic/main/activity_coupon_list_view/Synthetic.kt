// Stands in for the Kotlin Android Extensions accessors of layout activity_coupon_list_view: views by id through findViewById.
package kotlinx.android.synthetic.main.activity_coupon_list_view

import com.zaldedex.tangfentang.R

val android.app.Activity.inictorView: com.shizhefei.view.indicator.ScrollIndicatorView get() = findViewById<com.shizhefei.view.indicator.ScrollIndicatorView>(R.id.inictorView)!!
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!
