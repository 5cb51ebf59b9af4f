/*
 * Process-wide singleton that lazily builds the Retrofit ApiServer proxy from RetrofitService's
 * shared retrofit on the first getApiServer call and returns that same proxy afterwards.
 */
package com.zaldedex.tangfentang.http;

import com.zaldedex.commonlib.http.RetrofitService;

public class ApiConfig {

    private ApiServer apiServer;
    private static ApiConfig apiConfig = null;
    public static ApiConfig getInstance(){
        if (apiConfig == null) {
            // The inner recheck stops two racing first callers from each constructing an instance.
            synchronized (Object.class) {
                if (apiConfig == null) {
                    apiConfig = new ApiConfig();
                }
            }
        }
        return apiConfig;
    }
    private ApiConfig(){}


    public ApiServer getApiServer() {
        if (null == apiServer) {
            apiServer = RetrofitService.getInstance().retrofit.create(ApiServer.class);
        }
        return apiServer;
    }

}
