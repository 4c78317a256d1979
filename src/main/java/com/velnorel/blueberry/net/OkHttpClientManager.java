package com.velnorel.blueberry.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.velnorel.blueberry.utils.PreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLConnection;
import java.util.Map;

/**
 * One shared OkHttp client for the whole app. The request URL is url + params exactly as the
 * caller writes them. Cookie and post calls also send the session cookie saved under "Cookie".
 * Callbacks run on the main thread; a failed call or a non-2xx answer goes to onError.
 */
public class OkHttpClientManager {
    private static final String TAG = "OkHttpClientManager";

    /**
     * Its cookie handler is a CookieManager: LoginActivity reads the login cookies from its store.
     */
    public static OkHttpClient mOkHttpClient = new OkHttpClient();
    private static Handler mDelivery = new Handler(Looper.getMainLooper());
    private static Gson mGson = new Gson();

    static {
        mOkHttpClient.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    }

    public static void doGet(String url, String params, ResultCallback callback) {
        Request request = new Request.Builder().url(url + params).build();
        deliver(request, callback);
    }

    public static void doGetCookie(Context context, String url, String params, ResultCallback callback) {
        Request.Builder builder = new Request.Builder().url(url + params);
        addCookie(context, builder);
        deliver(builder.build(), callback);
    }

    public static void doPost(Context context, String url, FormEncodingBuilder formBuilder, ResultCallback callback) {
        Request.Builder builder = new Request.Builder().url(url).post(formBuilder.build());
        addCookie(context, builder);
        deliver(builder.build(), callback);
    }

    /**
     * Multipart upload of file under fileField; params, when given, go along as form fields.
     */
    public static void doPostUp(Context context, String url, String fileField, File file,
                                Map<String, String> params, ResultCallback callback) {
        MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        String mime = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        if (mime == null) {
            mime = "application/octet-stream";
        }
        multipart.addFormDataPart(fileField, file.getName(), RequestBody.create(MediaType.parse(mime), file));
        Request.Builder builder = new Request.Builder().url(url).post(multipart.build());
        addCookie(context, builder);
        deliver(builder.build(), callback);
    }

    private static void addCookie(Context context, Request.Builder builder) {
        String cookie = PreferencesUtils.getString(context, "Cookie", "");
        if (!cookie.equals("")) {
            builder.header("Cookie", cookie);
        }
    }

    private static void deliver(Request request, final ResultCallback callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendFailed(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        sendFailed(response.request(), new IOException("HTTP " + response.code()), callback);
                    } else if (callback.mType == String.class) {
                        sendSuccess(body, callback);
                    } else {
                        sendSuccess(mGson.fromJson(body, callback.mType), callback);
                    }
                } catch (Exception e) {
                    sendFailed(response.request(), e, callback);
                }
            }
        });
    }

    private static void sendFailed(final Request request, final Exception e, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    private static void sendSuccess(final Object object, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // A failure inside the caller's handler is logged, not allowed to end the app.
                try {
                    callback.onResponse(object);
                } catch (Exception e) {
                    Log.e(TAG, "onResponse failed", e);
                }
            }
        });
    }

    /**
     * T = String receives the body; any other T is parsed from the body with Gson. T is read
     * from the anonymous subclass's generic superclass.
     */
    public static abstract class ResultCallback<T> {
        Type mType;

        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            } else {
                mType = String.class;
            }
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
