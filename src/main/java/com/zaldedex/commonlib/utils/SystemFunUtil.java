/*
 * Wrappers for two system actions: putting text on the clipboard with a short confirmation toast,
 * and opening the phone dialer.
 */
package com.zaldedex.commonlib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

public class SystemFunUtil {

    public static void copyTxt(Context context, String txt) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null label is allowed; the clip then holds only the plain text.
        manager.setPrimaryClip(ClipData.newPlainText(null, txt));
        ToastUtils.showShort("已复制");
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callTel(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
