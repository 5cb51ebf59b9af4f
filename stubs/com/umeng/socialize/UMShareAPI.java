// Stands in for the Umeng share SDK's UMShareAPI (plain stand-in: sign-in answers with
// authData when it is set, else with an error, as on a device without the platform's app).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    public static Map<String, String> authData;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (authData != null) {
            listener.onComplete(platform, 2, authData);
        } else {
            listener.onError(platform, 2, new IllegalStateException("no " + platform + " client"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
