/*
 * Writes a Bitmap to disk as a JPEG and can then announce the file to the system media scanner.
 * bitmapSaveFile creates the directory and file, streams the compressed image and returns the
 * File. It returns null for a null bitmap or an I/O failure. sendFileToPublic takes that result,
 * and it ignores a null or a file that does not exist.
 */
package com.zaldedex.commonlib.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class LocalFileUtil {
    companion object{
        /**
         * 保存图片
         */
        fun bitmapSaveFile(
            bmp: Bitmap?,
            savePath: String,
            fileName: String
        ): File? {
            if (null == bmp) {
                return null
            }
            var fos: FileOutputStream? = null
            try {
                // create parent file
                val parentPath = File(savePath)
                if (!parentPath.exists()) {
                    parentPath.mkdirs()
                }
                val file = File(savePath, fileName)
                // createNewFile leaves an existing file in place, and FileOutputStream then
                // truncates it, so a file with the same name is overwritten.
                file.createNewFile()
                fos = FileOutputStream(file)

                // Quality 100 is the highest JPEG setting. The extension in fileName is not
                // checked, so the content is JPEG whatever the name says.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)

                fos.flush()
                fos.close()

                return file
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }finally {
                Log.i("test", "finally----------------------------------")
                try {
                    if (null != fos) {
                        fos.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        }

        /**
         * 发送广播，通知系统媒体库更新
         */
        fun sendFileToPublic(context: Context, file: File?) {
            if (null != file && file.exists()) {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(file)
                context.sendBroadcast(intent)
            }
        }
    }
}
