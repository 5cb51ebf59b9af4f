/*
 * Downloads a URL to a file through the shared RetrofitService API. onStart fires on the calling
 * thread, then a new thread copies the streamed body to disk in 2048-byte chunks with progress
 * callbacks. onSuccess follows only if the copy did not fail, and network failures and empty
 * bodies go to onError.
 */
package com.zaldedex.commonlib.http.download;

import com.zaldedex.commonlib.http.RetrofitService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public  class DownloadUtils {


    private static volatile DownloadUtils downloadUtils;

    public static  DownloadUtils getInstance(){
        if(downloadUtils==null){
            synchronized (Object.class){
                if(downloadUtils==null){
                    downloadUtils= new DownloadUtils();
                }
            }
        }
        return downloadUtils;
    }


    /**
     * listener must be non-null, since it is called without a check; an existing file at savePath
     * is overwritten.
     */
    public void downloadFile(String downUrl, final String savePath,final OnDownloadListener listener){
        listener.onStart();
        RetrofitService.getInstance().getApi()
                .downloadFile(downUrl)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                        // Retrofit gives a null body for non-2xx responses, so those end as
                        // onError(null) with no cause.
                        if (response.body() == null) {
                            listener.onError(null);
                            return;
                        }

                        // The body is streamed, so it is read and saved off the main thread;
                        // onProgress, onSuccess and a failed save's onError come from that thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                InputStream is = response.body().byteStream();
                                // contentLength is -1 when the length is unknown; writeToFile
                                // replaces only 0, so progress may then report a total of -1.
                                long total = response.body().contentLength();

                                File file = new File(savePath);

                                if (writeToFile(is, file, total, listener) >= 0) {
                                    listener.onSuccess(savePath);
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.onError(t);
                    }
                });
    }


    /**
     * 写入到本地
     * @return 已写入的字节数, or -1 after a failed read or write, which is passed to onError
     */
    public static long writeToFile(InputStream is, File file, long total, OnDownloadListener listener) {
        long sum = 0;
        OutputStream os = null;
        try {

            // available() counts only the bytes readable without blocking, so this total can be
            // smaller than the download.
            if (total == 0) {
                total = is.available();
            }

            os = new FileOutputStream(file);

            byte[] data = new byte[2048];
            int len = -1;

            while ((len = is.read(data)) != -1) {
                os.write(data, 0, len);
                // Example: 5000 bytes read in full chunks report sums of 2048, 4096 and 5000,
                // though read may return fewer bytes per call.
                sum += len;

                if (listener != null) {
                    listener.onProgress(total, sum);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            // -1 makes downloadFile skip onSuccess, so a failed copy reports onError once and
            // never success.
            sum = -1;
            if (listener != null) {
                listener.onError(e);
            }
        } finally {

            try {
                is.close();
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sum;
    }


}
