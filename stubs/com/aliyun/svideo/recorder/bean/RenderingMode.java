// Stands in for the Aliyun short-video recorder's RenderingMode.
package com.aliyun.svideo.recorder.bean;

public enum RenderingMode {
    FaceUnity, Race
}
