// Stand-in for OkGo 3 (not served): the answer handed to the callbacks.
package com.lzy.okgo.model;

public final class Response<T> {

    /**
     * Keeps only the body, exception and status code; OkGo's Response also exposes the raw
     * response and call.
     */
    private T body;
    private Throwable exception;
    private int code = -1;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        if (rawResponse != null) {
            response.code = rawResponse.code();
        }
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.exception = exception;
        if (rawResponse != null) {
            response.code = rawResponse.code();
        }
        return response;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Throwable getException() {
        return exception;
    }

    // HTTP status code; -1 when no answer came (network failure).
    public int code() {
        return code;
    }
}
