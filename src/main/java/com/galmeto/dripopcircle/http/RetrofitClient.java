package com.galmeto.dripopcircle.http;

import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.SignUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of api.ApiService on the current App.baseUrl, so a switch of
 * environment reaches the next call. Every request carries the logged-in user's "token" header;
 * answers are parsed with the app's Gson and handed out as RxJava Observables.
 */
public class RetrofitClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                String token = SignUtils.getToken();
                if (!token.isEmpty()) {
                    request = request.newBuilder().header("token", token).build();
                }
                return chain.proceed(request);
            })
            .build();

    public static <T> T create(Class<T> service) {
        String baseUrl = App.baseUrl.endsWith("/") ? App.baseUrl : App.baseUrl + "/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
