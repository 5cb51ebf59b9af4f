/*
 * Names the two preferences files the cache helpers can open.
 */
package com.zaldedex.commonlib.cache;

/**sharpreference文件类型
 *
 */

public enum SPFileName {
    PUBLIC("default"),

    USER("user");



    private String name;

    SPFileName(String n) {
        name = n;
    }
}
