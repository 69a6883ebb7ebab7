// Stand-in for OkGo 3 (not served): a GET whose params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String key : urlParams.keySet()) {
            for (String value : urlParams.get(key)) {
                urlBuilder.addQueryParameter(key, value);
            }
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
