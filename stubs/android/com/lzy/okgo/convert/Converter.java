// Stand-in for OkGo 3 (not served): the converter the app's JsonCallback implements.
package com.lzy.okgo.convert;

public interface Converter<T> {

    // Runs on OkHttp's thread, off the main thread.
    T convertResponse(okhttp3.Response response) throws Throwable;
}
