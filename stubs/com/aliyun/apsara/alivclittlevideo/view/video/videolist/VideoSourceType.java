// Stands in for the Aliyun little-video demo's VideoSourceType.
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

public enum VideoSourceType {
    TYPE_URL, TYPE_STS
}
