// Stand-in for xUtils3's HttpManager (org.xutils): sends a RequestParams with OkHttp and reports the response body to
// the callback on the main looper (onSuccess for a 2xx answer, onError otherwise), always followed by onFinished.
package org.xutils;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * xUtils3 declares HttpManager as an interface, but this stub is a concrete class.
 */
public class HttpManager {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike xUtils3, whose post returns a Callback.Cancelable, this stub returns nothing and
     * offers no way to cancel, so onCancelled is never called.
     */
    public void post(RequestParams params, final Callback.CommonCallback<String> callback) {
        Request.Builder builder = new Request.Builder().url(params.getUri());
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        String body = params.getBodyContent() == null ? "" : params.getBodyContent();
        MediaType type = params.isAsJsonContent() ? MediaType.parse("application/json;charset=utf-8") : null;
        client.newCall(builder.post(RequestBody.create(type, body)).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    deliver(callback, response.isSuccessful() ? text : null,
                            response.isSuccessful() ? null : new IOException("HTTP " + response.code() + ": " + text));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback.CommonCallback<String> callback, final String result, final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (error != null) {
                        callback.onError(error, false);
                    } else {
                        try {
                            callback.onSuccess(result);
                        } catch (Throwable t) {
                            callback.onError(t, true);
                        }
                    }
                } finally {
                    callback.onFinished();
                }
            }
        });
    }
}
