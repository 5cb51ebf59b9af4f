/*
 * Static configuration strings: app ids and keys for third-party SDKs, a mini-program id and a
 * FileProvider authority string.
 */
package com.zaldedex.commonlib.constants;

public class AppContants {

    //微信id
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    //微信秘钥
    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";
    //微博id
    public static final String WB_APP_ID = "YOUR_WB_APP_ID";
    //微博秘钥
    public static final String WB_APP_KEY = "YOUR_WB_APP_KEY";
    //友盟id
    public static final String UMENG_KEY = "YOUR_UMENG_KEY";
    //微信商城小程序id
    public static final String WX_SMALL_APP_CODE = "YOUR_WX_SMALL_APP_CODE";

    public static final String FILEPROVIDER = "com.zaldedex.tangfentang.fileprovider";


}
