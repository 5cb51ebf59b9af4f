// Stands in for the Aliyun short-video recorder's RecordCommon (plain stand-in: no beauty assets).
package com.aliyun.svideo.recorder.util;

import android.content.Context;

public class RecordCommon {
    public static void copyRace(Context context) {
    }
}
