/*
 * Turns image data into Bitmaps: a Base64 string with a prefix before the comma is decoded into an
 * image, or a View is drawn into an ARGB_8888 bitmap no taller than the screen. Both return null
 * instead of throwing when decoding or allocation fails. The view path calls itself again after
 * OutOfMemoryError, up to the given retry count.
 */
package com.zaldedex.commonlib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import com.blankj.utilcode.util.ScreenUtils

class BitmapUtil {
    companion object{

        fun base64ToBitmap(base64Data: String?):Bitmap?{
            try {
                // Only the part after the first comma is decoded, so input like
                // "data:image/png;base64,XXXX" works. Input without a comma throws inside the try
                // and yields null.
                var base64= base64Data?.split(",")?.toTypedArray()?.get(1)
                val bytes = Base64.decode(base64, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes,0,bytes.size);

            }catch (e:Exception){
                return null
            }
        }

        fun viewToBitmap(context: Context?, view: View,retryCount:Int): Bitmap? {
            var realWidth=view.width
            var realHeight=view.height
            // A view taller than the screen is capped to screen height with its aspect ratio kept,
            // and drawn scaled down to fit: 1000x4000 on a 2000px screen gives 500x2000.
            if(view.height>ScreenUtils.getScreenHeight()){
                var scale=view.height.toFloat()/view.width
                var acHeight=ScreenUtils.getScreenHeight()
                var acWidth=acHeight/scale
                realWidth=acWidth.toInt()
                realHeight=acHeight
            }
            var bitmap: Bitmap?=null
            try {
                view.clearFocus()
                bitmap = Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888)
                if (null != bitmap) {
                    val c = Canvas(bitmap)
                    // Both scale factors are 1 unless the height was capped, so ordinary views are
                    // drawn at full size.
                    c.scale(realWidth.toFloat() / view.width, realHeight.toFloat() / view.height)
                    view.draw(c)
                    c.setBitmap(null)
                }
            }catch (e:OutOfMemoryError){
                // Each retry reruns the whole capture with one fewer attempt left. For example,
                // retryCount 2 allows up to three allocations before null is returned.
                bitmap = if(retryCount>0) viewToBitmap(context,view,retryCount-1) else null
            }

            return bitmap
        }
    }
}
