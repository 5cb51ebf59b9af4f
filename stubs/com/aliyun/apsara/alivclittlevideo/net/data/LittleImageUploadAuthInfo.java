// Stands in for the Aliyun little-video demo's LittleImageUploadAuthInfo (read from the app's server).
package com.aliyun.apsara.alivclittlevideo.net.data;

public class LittleImageUploadAuthInfo {
    private String uploadAddress;
    private String uploadAuth;
    private String imageId;
    private String imageURL;

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageURL() {
        return imageURL;
    }
}
