// Stands in for the Kotlin Android Extensions accessors of layout activity_my_member_view: views by id through findViewById.
package kotlinx.android.synthetic.main.activity_my_member_view

import com.zaldedex.tangfentang.R

/**
 * Each property runs findViewById on every read, with no view cache, and !! throws
 * NullPointerException at once when the id is absent, whereas the plugin's Activity accessors
 * cache views and give null for a missing id.
 */
val android.app.Activity.iv_fun_one: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_fun_one)!!
val android.app.Activity.ll_up_super_vip_tip: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_up_super_vip_tip)!!
val android.app.Activity.ll_update_layout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_update_layout)!!
val android.app.Activity.pro_one: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.pro_one)!!
val android.app.Activity.pro_two: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.pro_two)!!
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.rl_two_layout: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_two_layout)!!
val android.app.Activity.tv_one_txt: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_one_txt)!!
val android.app.Activity.tv_one_up_tip: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_one_up_tip)!!
val android.app.Activity.tv_progress_num: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_progress_num)!!
val android.app.Activity.tv_progress_two_num: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_progress_two_num)!!
val android.app.Activity.tv_two_txt: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_two_txt)!!
val android.app.Activity.tv_update: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_update)!!
