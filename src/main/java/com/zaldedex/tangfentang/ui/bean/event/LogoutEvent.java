package com.zaldedex.tangfentang.ui.bean.event;

/**
 * @Description: 退出登录事件
 */
public class LogoutEvent {
}
