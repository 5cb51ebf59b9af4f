/*
 * Generic envelope that Gson fills from each server answer; callers check code before reading
 * data, whose type T comes from the declared response type.
 */
package com.zaldedex.commonlib.http;

import java.io.Serializable;

/**
 * Every answer of the server: {code, msg, data}; code 0 is success.
 */
public class BaseBean<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
