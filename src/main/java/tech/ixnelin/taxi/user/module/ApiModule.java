/*
 * Dagger module for the network layer: provideOkHttpClient builds an OkHttpClient with a
 * persistent cookie jar, and provideMyApi passes that client to MyApi.getInstance.
 */
package tech.ixnelin.taxi.user.module;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import tech.ixnelin.taxi.user.api.MyApi;

/**
 * The HTTP client keeps the server's cookies in SharedPreferences, where SocketManager reads the
 * session's cookie_id back.
 */
@Module
public class ApiModule {

    @Provides
    public OkHttpClient provideOkHttpClient(Context context) {
        return new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context)))
                .build();
    }

    @Provides
    public MyApi provideMyApi(OkHttpClient okHttpClient) {
        return MyApi.getInstance(okHttpClient);
    }
}
