/*
 * Application subclass whose onCreate runs once per process start: after the base class setup it
 * initializes the common library with this application, then brings up the video SDK pieces in
 * order: HTTP client, private service, downloader and SDK core.
 */
package com.zaldedex.tangfentang;

import android.os.Environment;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.private_service.PrivateService;
import com.aliyun.svideo.downloader.DownloaderManager;
import com.aliyun.sys.AlivcSdkCore;
import com.zaldedex.commonlib.BaseApplication;
import com.zaldedex.commonlib.CommonLibClient;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonLibClient.init(this);
        initAliYunVideo();
    }
    private void initAliYunVideo() {
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        // The config path is the external storage root followed by a fixed relative file name.
        PrivateService.initService(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/aliyun/encryptedApp.dat");
        //初始化下载器
        DownloaderManager.getInstance().init(this);
        AlivcSdkCore.register(getApplicationContext());
    }
}
