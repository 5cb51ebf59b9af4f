// Stands in for the Aliyun SDK's PrivateService (plain stand-in: the auth file is not read).
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    public static void initService(Context context, String path) {
    }
}
