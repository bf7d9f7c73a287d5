package tech.ixnelin.taxi.user.utils;

import android.content.Context;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.loopj.android.http.AsyncHttpClient;

import okhttp3.Cookie;

public class MHttpUtils {

    /**
     * Sends the session cookies the API client (OkHttp, ApiModule) keeps, so a request through
     * loopj runs as the signed-in user.
     */
    public static void setHeader(Context context, AsyncHttpClient client) {
        StringBuilder cookies = new StringBuilder();
        for (Cookie cookie : new SharedPrefsCookiePersistor(context).loadAll()) {
            if (cookies.length() > 0) {
                cookies.append("; ");
            }
            cookies.append(cookie.name()).append('=').append(cookie.value());
        }
        if (cookies.length() > 0) {
            client.addHeader("Cookie", cookies.toString());
        }
    }
}
