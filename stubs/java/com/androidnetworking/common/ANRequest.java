// Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: a request built by its builders, sent through OkHttp, its answer handed to the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest<T extends ANRequest> {

    /** Methods a PostRequestBuilder can send with. */
    public static final int POST = 1;
    public static final int PUT = 2;

    private static final String CONNECTION_ERROR = "connectionError";
    private static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    private static final String PARSE_ERROR = "parseError";

    private static volatile OkHttpClient client;
    private static Handler mainHandler;

    private final Request request;

    public ANRequest(GetRequestBuilder builder) {
        request = new Request.Builder().url(builder.url).headers(builder.headers.build()).get().build();
    }

    public ANRequest(PostRequestBuilder builder) {
        String method = builder.method == PUT ? "PUT" : "POST";
        request = new Request.Builder().url(builder.url).headers(builder.headers.build())
                .method(method, builder.form.build()).build();
    }

    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public void getAsString(final StringRequestListener listener) {
        send(new Answer() {
            @Override
            void parse(String body) {
                deliver(() -> listener.onResponse(body));
            }

            @Override
            void fail(ANError error) {
                deliver(() -> listener.onError(error));
            }
        });
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        send(new Answer() {
            @Override
            void parse(String body) throws Exception {
                JSONObject json = new JSONObject(body);
                deliver(() -> listener.onResponse(json));
            }

            @Override
            void fail(ANError error) {
                deliver(() -> listener.onError(error));
            }
        });
    }

    /** The answer is read as JSON into objectClass with Gson. */
    public <R> void getAsObject(final Class<R> objectClass, final ParsedRequestListener<? super R> listener) {
        send(new Answer() {
            @Override
            void parse(String body) throws Exception {
                R parsed = new Gson().fromJson(body, objectClass);
                if (parsed == null) {
                    throw new IOException("empty answer");
                }
                deliver(() -> listener.onResponse(parsed));
            }

            @Override
            void fail(ANError error) {
                deliver(() -> listener.onError(error));
            }
        });
    }

    private abstract static class Answer {
        abstract void parse(String body) throws Exception;

        abstract void fail(ANError error);
    }

    private void send(final Answer answer) {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (ANRequest.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
                c = client;
            }
        }
        c.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer.fail(new ANError(0, null, CONNECTION_ERROR, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    answer.fail(new ANError(0, null, CONNECTION_ERROR, e));
                    return;
                }
                if (!response.isSuccessful()) {
                    answer.fail(new ANError(response.code(), body, RESPONSE_FROM_SERVER_ERROR, null));
                    return;
                }
                try {
                    answer.parse(body);
                } catch (Exception e) {
                    answer.fail(new ANError(response.code(), body, PARSE_ERROR, e));
                }
            }
        });
    }

    private static void deliver(Runnable runnable) {
        synchronized (ANRequest.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> {

        private final String url;
        private final Headers.Builder headers = new Headers.Builder();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public T addHeaders(String key, String value) {
            headers.add(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setPriority(Priority priority) {
            // The priority is ignored here, unlike the library, which uses it to order queued
            // requests.
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> {

        private final String url;
        private final int method;
        private final Headers.Builder headers = new Headers.Builder();
        private final FormBody.Builder form = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            this(url, POST);
        }

        public PostRequestBuilder(String url, int method) {
            this.url = url;
            this.method = method;
        }

        @SuppressWarnings("unchecked")
        public T addHeaders(String key, String value) {
            headers.add(key, value);
            return (T) this;
        }

        /** Sent form-encoded in the body. */
        @SuppressWarnings("unchecked")
        public T addBodyParameter(String key, String value) {
            form.add(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setPriority(Priority priority) {
            // The priority is ignored here as well, whereas the library orders queued requests by
            // it.
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
