// Stands in for the Kotlin Android Extensions accessors of layout activity_video_list_view: views by id through findViewById.
package kotlinx.android.synthetic.main.activity_video_list_view

import com.zaldedex.tangfentang.R

val android.app.Activity.alivcVideoPlayView: com.zaldedex.tangfentang.views.alivideo.AlivcVideoPlayView get() = findViewById<com.zaldedex.tangfentang.views.alivideo.AlivcVideoPlayView>(R.id.alivcVideoPlayView)!!
val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)!!
