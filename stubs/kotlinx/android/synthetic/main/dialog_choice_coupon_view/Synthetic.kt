// Stands in for the Kotlin Android Extensions accessors of layout dialog_choice_coupon_view: views by id through findViewById.
package kotlinx.android.synthetic.main.dialog_choice_coupon_view

import com.zaldedex.tangfentang.R

val android.app.Dialog.btn_ok: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_ok)!!
val android.app.Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
