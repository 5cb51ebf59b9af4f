// Stands in for the Aliyun little-video demo's OnUploadCompleteListener.
package com.aliyun.apsara.alivclittlevideo.view.video;

public interface OnUploadCompleteListener {
    void onSuccess(String videoId, String videoImageUrl, String onlineVideoId);

    void onFailure(String videoId, String errorMsg);
}
