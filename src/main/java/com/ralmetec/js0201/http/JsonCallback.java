package com.ralmetec.js0201.http;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the answer's JSON with Gson into the bean named by the anonymous subclass's type
 * argument. A body that isn't that bean's JSON ends in onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        okhttp3.ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("empty answer");
        }
        T bean = new Gson().fromJson(body.string(), type);
        response.close();
        if (bean == null) {
            throw new IllegalStateException("empty answer");
        }
        return bean;
    }

    @Override
    public void onSuccess(Response<T> response) {

    }
}
