// Stand-in for OkGo 3 (not served): the common request chain (tag, headers, params, execute),
// handing on to OkHttp 3. Callbacks other than convertResponse run on the main looper.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    // A null value is not sent.
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.set(key, value);
        }
        return (R) this;
    }

    // isReplace (default true) replaces an earlier value of the key; false adds another one.
    // A null value is not sent.
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = urlParams.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                urlParams.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .headers(headers.build())
                .tag(tag);
        okhttp3.Request request = generateRequest(builder);
        // Each call goes to OkHttp once, with no cache mode; OkGo also applies the request's cache
        // mode and by default retries a call that timed out before reporting the error.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    int code = rawResponse.code();
                    if (code == 404 || code >= 500) {
                        // OkGo reports these status codes with its own HttpException; here an
                        // IOException carries the code and message.
                        deliver(callback, Response.<T>error(rawResponse,
                                new IOException("HTTP " + code + " " + rawResponse.message())));
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(rawResponse);
                    } catch (Throwable t) {
                        deliver(callback, Response.<T>error(rawResponse, t));
                        return;
                    }
                    deliver(callback, Response.success(body, rawResponse));
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
