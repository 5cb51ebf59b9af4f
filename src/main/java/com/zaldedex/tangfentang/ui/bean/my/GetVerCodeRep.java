/*
 * Carries a token and a wait time in seconds; the token is null and the wait is 0 until their
 * setters run, and neither is checked.
 */
package com.zaldedex.tangfentang.ui.bean.my;

public class GetVerCodeRep {
    private String token;
    private int wait_second;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getWait_second() {
        return wait_second;
    }

    public void setWait_second(int wait_second) {
        this.wait_second = wait_second;
    }
}
