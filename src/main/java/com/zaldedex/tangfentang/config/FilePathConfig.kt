/*
 * Supplies directory paths under external storage. The base and image folders share one root and
 * are created, if missing, on every request. The camera path is computed once, when the companion
 * is initialised, and its value depends on Build.BOARD.
 */
package com.zaldedex.tangfentang.config

import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File

class FilePathConfig {
    companion object{
        private var rootPath=Environment.getExternalStorageDirectory().absolutePath+"/trt"

        fun getBasePath():String{
            val basePath="$rootPath/tft"
            val baseFile=File(basePath)
            if(!baseFile.exists()){
                baseFile.mkdirs()
            }
            return basePath
        }

        fun getImagePath():String{
            val imagePath="$rootPath/image"
            val imageFile=File(imagePath)
            if(!imageFile.exists()){
                imageFile.mkdirs()
            }
            return imagePath
        }


        /**
         * Set from getModelPath when the companion is first loaded, so the board check runs once
         * per process.
         */
        var cameraPath=Environment.getExternalStorageDirectory().absolutePath+getModelPath()

        private fun getModelPath():String{
            Log.i("test","----"+Build.BOARD)
            return if (Build.BOARD!="xiaomi"&&Build.BOARD!="Huawei"){
                "/DCIM/"
            }else{
                "/DCIM/Camera/"
            }

        }


    }

}
