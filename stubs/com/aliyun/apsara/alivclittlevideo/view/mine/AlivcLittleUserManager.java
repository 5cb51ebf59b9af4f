// Stands in for the Aliyun little-video demo's AlivcLittleUserManager.
package com.aliyun.apsara.alivclittlevideo.view.mine;

public class AlivcLittleUserManager {
    private static final AlivcLittleUserManager INSTANCE = new AlivcLittleUserManager();
    private boolean allowChangeUser = true;

    public static AlivcLittleUserManager getInstance() {
        return INSTANCE;
    }

    public void setAllowChangeUser(boolean allowChangeUser) {
        this.allowChangeUser = allowChangeUser;
    }
}
