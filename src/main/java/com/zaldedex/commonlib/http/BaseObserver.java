/*
 * Base Rx subscriber for API calls that routes every outcome into two callbacks. onSuccess gets a
 * response whose code is SUCCESS_CODE, and onError(int, String) gets a failed server code, a null
 * response or any thrown error mapped to a BaseException code. When built with a view and
 * isShowDialog set to true, it shows the view's dialog on start and hides it on error or
 * completion.
 */
package com.zaldedex.commonlib.http;

import com.google.gson.JsonParseException;
import com.zaldedex.commonlib.base.mvp.BaseView;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    /**
     * Server status meaning success; a BaseBean with any other code goes to onError with the
     * server's own message.
     */
    public static final int SUCCESS_CODE = 0;//网络请求状态码
    protected BaseView view;
    private boolean isShowDialog;


    protected BaseObserver() {
    }

    protected BaseObserver(BaseView view,boolean isShowDialog) {
        this.view = view;
        this.isShowDialog=isShowDialog;

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (view!=null&&isShowDialog){
            view.showDialog();
        }

    }

    @Override
    public void onNext(T o) {
        // Each emitted value must be a BaseBean; any other type throws ClassCastException here.
        BaseBean baseBean = (BaseBean) o;
        if (baseBean == null) {
            //数据内容为空
            BaseException exception = new BaseException(BaseException.OTHER_CODE);
            onError(exception.getErrorCode(), exception.getErrorMsg());
        } else if (baseBean.getCode() == SUCCESS_CODE) {
            //网络请求成功
            onSuccess(o);
        } else {
            //网络请求发生错误
            int code = baseBean.getCode();
            String msg = baseBean.getMsg();
            onError(code, msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view!=null&&isShowDialog){
            view.hideDialog();
        }
        BaseException exception = null;
        if (e != null) {
            // A BaseException keeps its own code and message instead of being remapped.
            if (e instanceof BaseException) {
                //自定义的exception
                exception = (BaseException) e;
                onError(exception.getErrorCode(), exception.getErrorMsg());
                return;
            } else if (e instanceof HttpException) {
                exception = new BaseException(BaseException.BAD_NETWORK_CODE);
            } else if (e instanceof ConnectException
                    || e instanceof SocketTimeoutException) {
                // Both connection refusals and socket timeouts land here, so a socket timeout is
                // reported as a connection error (-12).
                exception = new BaseException(BaseException.CONNECT_ERROR_CODE);
            } else if (e instanceof InterruptedIOException) {
                exception = new BaseException(BaseException.CONNECT_TIMEOUT_CODE);
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                exception = new BaseException(BaseException.PARSE_ERROR_CODE);
            } else {
                exception = new BaseException(BaseException.OTHER_CODE);
            }
        } else {
            exception = new BaseException(BaseException.OTHER_CODE);
        }
        onError(exception.getErrorCode(), exception.getErrorMsg());
    }

    @Override
    public void onComplete() {
        if (view!=null&&isShowDialog){
            view.hideDialog();
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);


}
