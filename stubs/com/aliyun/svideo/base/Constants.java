// Stands in for the Aliyun short-video demo's Constants.SDCardConstants: the app's video folder.
package com.aliyun.svideo.base;

import android.content.Context;

import java.io.File;

public class Constants {
    public static class SDCardConstants {
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) dir = context.getFilesDir();
            return dir.getAbsolutePath() + File.separator;
        }
    }
}
