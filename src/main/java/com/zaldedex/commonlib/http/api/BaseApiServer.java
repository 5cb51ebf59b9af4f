/*
 * Same download call as BaseApi; this is the interface that RetrofitService exposes and
 * DownloadUtils uses.
 */
package com.zaldedex.commonlib.http.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseApiServer {

    String DOWN_URL_KEY="url_name:down";

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
