package com.jalnofen;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit behind every ApiUtils call, on the OkHttpClient that App creates. The
 * system property "jalnofen.baseUrl" points the app at another server than ApiUtils.BASE_URL
 * (the backend stand-in on this machine, for example).
 */
public class RetrofitClient {

    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("jalnofen.baseUrl", ApiUtils.BASE_URL))
                .client(((App) context.getApplicationContext()).getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
