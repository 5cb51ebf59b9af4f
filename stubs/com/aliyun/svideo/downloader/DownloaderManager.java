// Stands in for the Aliyun short-video demo's DownloaderManager (plain stand-in).
package com.aliyun.svideo.downloader;

import android.content.Context;

public class DownloaderManager {
    private static final DownloaderManager INSTANCE = new DownloaderManager();

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
