// Stands in for the Aliyun little-video demo's StsInfoManager (plain stand-in: holds the token it is
// given; none until then).
package com.aliyun.apsara.alivclittlevideo.sts;

public class StsInfoManager {
    private static final StsInfoManager INSTANCE = new StsInfoManager();
    private StsTokenInfo stsToken;

    public static StsInfoManager getInstance() {
        return INSTANCE;
    }

    public StsTokenInfo getStsToken() {
        return stsToken;
    }

}
