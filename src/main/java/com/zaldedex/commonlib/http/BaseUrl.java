/*
 * Mutable static endpoints; RetrofitService reads BASE_URL once, when its single instance is
 * built.
 */
package com.zaldedex.commonlib.http;

/**
 * 链接
 */
public class BaseUrl {

    public static String BASE_URL ="https://api.shop.example";

    public static String DOWN_URL ="http://203.0.113.10";

    public static String URL_NAME_KEY="url_name";
}
