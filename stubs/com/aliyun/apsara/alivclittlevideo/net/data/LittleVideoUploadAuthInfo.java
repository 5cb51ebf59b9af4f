// Stands in for the Aliyun little-video demo's LittleVideoUploadAuthInfo (read from the app's server).
package com.aliyun.apsara.alivclittlevideo.net.data;

public class LittleVideoUploadAuthInfo {
    private String uploadAddress;
    private String uploadAuth;
    private String videoId;

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getVideoId() {
        return videoId;
    }
}
