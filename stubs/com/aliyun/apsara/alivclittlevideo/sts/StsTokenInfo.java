// Stands in for the Aliyun little-video demo's StsTokenInfo.
package com.aliyun.apsara.alivclittlevideo.sts;

public class StsTokenInfo {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public StsTokenInfo(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

}
