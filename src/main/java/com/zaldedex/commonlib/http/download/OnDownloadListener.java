package com.zaldedex.commonlib.http.download;

/**
 * 下载回调
 */
public interface OnDownloadListener {
    /**
     * 开始下载
     */
    void onStart();

    /**
     * 进度回调
     */
    void onProgress(long total, long sum);

    /**
     * 下载成功
     */
    void onSuccess(String savePath);

    /**
     * 发生异常
     */
    void onError(Throwable error);
}
