/*
 * Runs once at process start, before any screen. It first loads the kept token into
 * Constants.Token, then builds the OkHttpClient that OkGo uses for every request. The interceptor
 * reads Constants.Token when each request is sent, so a token set later by the login screen takes
 * effect without rebuilding the client.
 */
package com.ralmetec.js0201;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sets up OkGo's client (session cookies kept, the token sent on every request, and every
 * request sent to the server named by the system property js0201.server when it is set),
 * restores the kept token and holds the app context for CommonUtil.
 */
public class App extends Application {

    public static final String SERVER_PROPERTY = "js0201.server";
    public static final String TOKEN_KEY = "Token";
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Constants.Token = SpUtil.get(this, TOKEN_KEY, "");
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    // Cookies live only in this map, keyed by host, so they are lost when the
                    // process ends. Each response replaces that host's whole list rather than
                    // merging into it.
                    private final Map<String, List<Cookie>> cookies = new HashMap<>();

                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        cookies.put(url.host(), new ArrayList<>(list));
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> list = cookies.get(url.host());
                        // An unknown host gets an empty list, never null.
                        return list == null ? new ArrayList<Cookie>() : list;
                    }
                })
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    String server = System.getProperty(SERVER_PROPERTY);
                    if (server != null && !server.isEmpty()) {
                        HttpUrl to = HttpUrl.get(server);
                        builder.url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build());
                    }
                    // A Token header already on the request wins. An empty token, the default when
                    // none is kept, adds no header.
                    if (request.header("Token") == null && Constants.Token != null && !Constants.Token.isEmpty()) {
                        builder.header("Token", Constants.Token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    public static Context getContext() {
        return context;
    }
}
