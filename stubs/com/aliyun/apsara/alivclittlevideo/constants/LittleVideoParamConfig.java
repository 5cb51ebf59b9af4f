// Stands in for the Aliyun little-video demo's LittleVideoParamConfig.
package com.aliyun.apsara.alivclittlevideo.constants;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.File;

public class LittleVideoParamConfig {
    public static final String DIR_COMPOSE = "compose" + File.separator;

    public static class Recorder {
        public static final VideoQuality VIDEO_QUALITY = VideoQuality.HD;
        public static final VideoCodecs VIDEO_CODEC = VideoCodecs.H264_HARDWARE;
    }

    public static class Player {
        public static final String REGION = "cn-shanghai";
    }
}
