// Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: entry point that starts request builders; requests go out through OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Sets the OkHttp client every later request is sent with. */
    public static void initialize(Context context, OkHttpClient okHttpClient) {
        ANRequest.setClient(okHttpClient);
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder put(String url) {
        return new ANRequest.PostRequestBuilder(url, ANRequest.PUT);
    }
}
