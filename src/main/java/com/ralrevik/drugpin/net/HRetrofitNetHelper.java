/*
 * Holds one Retrofit instance built from BASE_URL with Gson conversion and a callback executor
 * that posts to the main looper. getAPIService makes the interface proxies, and enqueueCall runs a
 * call and sorts the AppBean envelope into the two RetrofitCallBack outcomes.
 */
package com.ralrevik.drugpin.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralrevik.drugpin.bean.AppBean;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit to the backend at BASE_URL. Answers come back on the main thread: a success (code 0)
 * reaches onSuccess; a refusal reaches onFailure with the backend's msg, and a request that gets
 * no answer with the reason.
 */
public class HRetrofitNetHelper {
    /**
     * Must be set before the first getInstance call: the instance is built once, so a later change
     * is ignored, and Retrofit rejects a null base URL or one whose path does not end in a slash.
     */
    public static String BASE_URL;

    private static HRetrofitNetHelper instance;

    private final Retrofit retrofit;

    private HRetrofitNetHelper() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Every Retrofit callback goes through here, so onResponse and onFailure
                        // below run on the main thread and may touch views.
                        mainHandler.post(command);
                    }
                })
                .build();
    }

    public static synchronized HRetrofitNetHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HRetrofitNetHelper();
        }
        return instance;
    }

    public <T> T getAPIService(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> void enqueueCall(Context context, Call<AppBean<T>> call, final RetrofitCallBack<T> callBack) {
        call.enqueue(new Callback<AppBean<T>>() {
            @Override
            public void onResponse(Call<AppBean<T>> call, Response<AppBean<T>> response) {
                AppBean<T> body = response.body();
                // Retrofit gives no body for a non-2xx reply, so an HTTP 500 with message Internal
                // Server Error reaches onFailure as "500 Internal Server Error".
                if (body == null) {
                    callBack.onFailure(response.code() + " " + response.message());
                } else if (body.getCode() != 0) {
                    callBack.onFailure(body.getMsg());
                } else {
                    callBack.onSuccess(body);
                }
            }

            @Override
            public void onFailure(Call<AppBean<T>> call, Throwable t) {
                // Network errors and Gson parse failures both land here; a Throwable's message may
                // be null.
                callBack.onFailure(t.getMessage());
            }
        });
    }

    public interface RetrofitCallBack<T> {
        void onSuccess(AppBean<T> appBean);

        void onFailure(String error);
    }
}
