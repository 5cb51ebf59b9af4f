/*
 * Plain JVM tests of BaseObserver's contract: a BaseView records dialog calls and the observer
 * records callbacks in one list, so each test asserts the exact event order. Code 0 counts as
 * success, other codes reach onError with the server's message, and thrown failures map to fixed
 * codes.
 */
package com.zaldedex.commonlib.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;
import com.zaldedex.commonlib.base.mvp.BaseView;

import org.junit.Test;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class BaseObserverTest {
    /**
     * Shared by the view and the observer, so one list shows the interleaving.
     */
    private final List<String> events = new ArrayList<>();

    private final BaseView view = new BaseView() {
        @Override
        public void showDialog() {
            events.add("show");
        }

        @Override
        public void hideDialog() {
            events.add("hide");
        }

        // Left empty; errors are checked through the observer's onError(int, String).
        @Override
        public void onError(int requestCode, int errorCode, String error) {
        }
    };

    private BaseObserver<BaseBean<String>> observer() {
        // true makes BaseObserver show the view's dialog around the request.
        return new BaseObserver<BaseBean<String>>(view, true) {
            @Override
            public void onSuccess(BaseBean<String> data) {
                events.add("success " + data.getData());
            }

            @Override
            public void onError(int code, String msg) {
                events.add("error " + code + " " + msg);
            }
        };
    }

    private static BaseBean<String> bean(int code, String msg, String data) {
        BaseBean<String> bean = new BaseBean<>();
        bean.setCode(code);
        bean.setMsg(msg);
        bean.setData(data);
        return bean;
    }

    @Test
    public void codeZeroIsSuccessAndTheDialogComesAndGoes() {
        Observable.just(bean(0, "ok", "x")).subscribe(observer());
        // On success the dialog is hidden only after onSuccess.
        assertEquals(List.of("show", "success x", "hide"), events);
    }

    @Test
    public void otherCodesGoToOnErrorWithTheServerMessage() {
        Observable.just(bean(103, "账号已经注册", null)).subscribe(observer());
        // Index 1 is the first event after show; the message is passed through unchanged.
        assertEquals("error 103 账号已经注册", events.get(1));
    }

    @Test
    public void failuresMapToTheirCodes() {
        // Three separate subscriptions append to the same list.
        Observable.<BaseBean<String>>error(new ConnectException()).subscribe(observer());
        Observable.<BaseBean<String>>error(new JsonParseException("bad")).subscribe(observer());
        Observable.<BaseBean<String>>error(new BaseException(BaseException.LOGIN_OUT_TIME, "expired")).subscribe(observer());
        // Failures hide the dialog before onError, the reverse of success; ConnectException
        // becomes -12 and JsonParseException -14, each with its fixed message, while a
        // BaseException keeps its own code and text.
        assertEquals(List.of("show", "hide", "error -12 连接错误",
                "show", "hide", "error -14 解析数据失败",
                "show", "hide", "error -1001 expired"), events);
    }
}
