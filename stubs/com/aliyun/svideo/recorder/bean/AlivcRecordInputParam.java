// Stands in for the Aliyun short-video recorder's AlivcRecordInputParam.
package com.aliyun.svideo.recorder.bean;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class AlivcRecordInputParam {
    public int resolutionMode;
    public int ratioMode;
    public int maxDuration;
    public int minDuration;
    public int gop;
    public VideoQuality videoQuality;
    public VideoCodecs videoCodec;
    public RenderingMode renderingMode;

    public static class Builder {
        private final AlivcRecordInputParam param = new AlivcRecordInputParam();

        public Builder setResolutionMode(int mode) {
            param.resolutionMode = mode;
            return this;
        }

        public Builder setRatioMode(int mode) {
            param.ratioMode = mode;
            return this;
        }

        public Builder setMaxDuration(int duration) {
            param.maxDuration = duration;
            return this;
        }

        public Builder setMinDuration(int duration) {
            param.minDuration = duration;
            return this;
        }

        public Builder setVideoQuality(VideoQuality quality) {
            param.videoQuality = quality;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs codec) {
            param.videoCodec = codec;
            return this;
        }

        public Builder setVideoRenderingMode(RenderingMode mode) {
            param.renderingMode = mode;
            return this;
        }

        public AlivcRecordInputParam build() {
            return param;
        }
    }
}
