package com.quasalor.pt.http;

import com.common.frame.net.RetrofitHelper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the RxJava endpoint set ({@link APIService}), built once on the app server's base URL
 * (system property "app.server", same server as NetManager).
 */
public class RetrofitClient {
    private static volatile Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .client(RetrofitHelper.okHttpClient(new HeaderInterceptor()))
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(System.getProperty("app.server", "https://translateapi.example") + "/")
                            .build();
                }
            }
        }
        return retrofit;
    }
}
