// Stands in for the Aliyun SDK's AlivcSdkCore (plain stand-in).
package com.aliyun.sys;

import android.content.Context;

public class AlivcSdkCore {
    public static void register(Context context) {
    }
}
