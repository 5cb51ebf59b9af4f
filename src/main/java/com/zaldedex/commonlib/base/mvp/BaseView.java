/*
 * Callbacks a presenter uses to show progress and report request errors.
 */
package com.zaldedex.commonlib.base.mvp;

public interface BaseView {
    void showDialog();

    void hideDialog();

    void onError(int requestCode, int errorCode, String error);

}
