// Stands in for the Aliyun short-video SDK's AliyunVideoParam: the output settings of an edited video.
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.Serializable;

public class AliyunVideoParam implements Serializable {
    private int outputWidth;
    private int outputHeight;
    private int gop;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec;

    public AliyunVideoParam(int outputWidth, int outputHeight, int gop, VideoQuality videoQuality, VideoCodecs videoCodec) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.gop = gop;
        this.videoQuality = videoQuality;
        this.videoCodec = videoCodec;
    }

}
