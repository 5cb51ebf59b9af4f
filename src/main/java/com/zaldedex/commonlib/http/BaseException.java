/*
 * Carries an integer code and an optional message as an IOException, so it can travel through I/O
 * and Rx error paths. The transport codes count down from BAD_NETWORK_CODE, and getErrorMsg gives
 * them fixed texts while other codes keep their own message.
 */
package com.zaldedex.commonlib.http;

import java.io.IOException;

public class BaseException extends IOException {

    public static final int ACCOUNT_ERR_BAN_CODE = 999;//账号封停
    public static final int LOGIN_OUT_TIME = -1001;//登陆过期




    public static final int BAD_NETWORK_CODE = -11;
    public static final String BAD_NETWORK_MSG = "网络问题";

    /**
     * Each derived code is one lower than the one before: -12 here, then -13, -14 and -15, so none
     * clashes with BAD_NETWORK_CODE (-11).
     */
    public static final int CONNECT_ERROR_CODE = BAD_NETWORK_CODE - 1;
    public static final String CONNECT_ERROR_MSG = "连接错误";

    public static final int CONNECT_TIMEOUT_CODE = BAD_NETWORK_CODE - 2;
    public static final String CONNECT_TIMEOUT_MSG = "连接超时";

    public static final int PARSE_ERROR_CODE = BAD_NETWORK_CODE - 3;
    public static final String PARSE_ERROR_MSG = "解析数据失败";

    public static final int OTHER_CODE = BAD_NETWORK_CODE - 4;
    public static final String OTHER_MSG = "未知错误";

    private int errorCode;
    private String errorMsg;

    public BaseException(int errorCode) {
        this.errorCode = errorCode;
    }

    public BaseException(int errorCode, String errorMsg) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        // For the four transport codes the stored message is overwritten, so a message passed to
        // the constructor is replaced. Other codes return the stored message, which is null after
        // the one-argument constructor.
        switch (errorCode) {
            case BAD_NETWORK_CODE:
            case OTHER_CODE:
                errorMsg = "网络错误";
                break;
            case CONNECT_ERROR_CODE:
                errorMsg = CONNECT_ERROR_MSG;
                break;
            case CONNECT_TIMEOUT_CODE:
                errorMsg = CONNECT_TIMEOUT_MSG;
                break;
            case PARSE_ERROR_CODE:
                errorMsg =PARSE_ERROR_MSG;
                break;
        }
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }


}
